/*
 * Data holder filled by XML.ParseXML: a name and its Sher list.
 */
package com.garrarex.ramezan.xml;

import java.util.ArrayList;

public class Shab
{
	// Data
	public String Name;
	public ArrayList<Sher> Sherha;
	
	@Override public String toString()
	{
		return this.Name;
	}
}
