/*
 * Data holder filled by XML.ParseXML: name, image file name and Shab list.
 */
package com.garrarex.ramezan.xml;

import java.util.ArrayList;

public class Madah
{
	// Data
	public String Name;
	public String ImageFileName;
	public ArrayList<Shab> Shabha;
	
	@Override public String toString()
	{
		return this.Name;
	}
}
