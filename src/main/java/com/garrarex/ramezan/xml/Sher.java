package com.garrarex.ramezan.xml;

/**
 * One sher from list.db. toString returns Name, which ArrayAdapter shows as text.
 */
public class Sher
{
	// Data
	public String Name;
	public String SoundFileName;
	public String ID;
	
	// Is Exist Sound in App
	public boolean IsExistSound()
	{
		return false;
	}
	
	// Is Exist Text in App
	public boolean IsExistText()
	{
		return false;
	}
	
	@Override public String toString()
	{
		return this.Name;
	}
}
