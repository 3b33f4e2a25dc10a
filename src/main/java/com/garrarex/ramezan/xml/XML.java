/*
 * Loads the nested Madah, Shab and Sher catalogue from the asset list.db into the static Madah_s,
 * and looks up single text entries in content.db by tag name. ReadFile has to run before anything
 * reads Madah_s. On a parse or I/O failure, or when the end checks fail, DoError sets IsError and
 * leaves Madah_s null, so callers should test IsError. Parsing walks XmlPullParser events with
 * namespaces off, building objects through three current references and two temporary lists.
 */
package com.garrarex.ramezan.xml;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class XML
{
	/**
	 * Null until ReadFile runs, and null again after DoError.
	 */
	public static ArrayList<Madah> Madah_s = null;
	/**
	 * Only DoError sets this, and nothing in this class resets it, so it stays true after one
	 * failure.
	 */
	public static boolean IsError = false;
	
	// XML Const
	public static final String TAG_MADAH = "madah";
	public static final String TAG_MADAH_NAME = "madah-name";
	public static final String TAG_MADAH_IMAGE = "madah-image";
	public static final String TAG_SHAB = "shab";
	public static final String TAG_SHAB_NAME = "shab-name";
	public static final String TAG_SHER = "sher";
	public static final String TAG_SHER_NAME = "sher-name";
	public static final String TAG_SOUND = "sound";
	public static final String TAG_ID = "id";

	// Read File from Assets
	public static void ReadFile(Context c)
	{
		XmlPullParserFactory pullParserFactory;
		try
		{
			pullParserFactory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = pullParserFactory.newPullParser();
			InputStream in_s = c.getAssets().open("list.db");
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
			// A null encoding lets the parser detect the encoding from the stream.
			parser.setInput(in_s, null);
			ParseXML(parser);
			in_s.close();
		}
		catch (XmlPullParserException e)
		{
			DoError();
		}
		catch (IOException e)
		{
			DoError();
		}
	}

	// Parse XML
	private static void ParseXML(XmlPullParser parser) throws XmlPullParserException, IOException
	{
		int eventType = parser.getEventType();
		Madah mm = null;
		Shab cs = null;
		Sher ch = null;
		
		// Sher objects gather here until their shab closes; the list then moves into that Shab and
		// a fresh one replaces it, so each Shab owns its own list.
		ArrayList<Sher> temp_Sher_s = new ArrayList<Sher>();
		ArrayList<Shab> temp_Shab_s = new ArrayList<Shab>();
		Madah_s = new ArrayList<Madah>();
		while (eventType != XmlPullParser.END_DOCUMENT)
		{
			switch (eventType)
			{
			case XmlPullParser.START_DOCUMENT:
				break;

			case XmlPullParser.START_TAG:
				String name = parser.getName();
				// Madah
				if (name.equals(TAG_MADAH))
				{
					mm = new Madah();
				}
				else if (mm != null)
				{
					if (name.equals(TAG_MADAH_NAME))
					{
						// nextText consumes the text and stops on the element's end tag, which the
						// loop's next() then passes, so leaf end tags never reach the END_TAG
						// case.
						mm.Name = parser.nextText();
					}
					else if (name.equals(TAG_MADAH_IMAGE))
					{
						mm.ImageFileName = parser.nextText();
					}
					// Shab
					else if (name.equals(TAG_SHAB))
					{
						cs = new Shab();
					}
					else if (cs != null)
					{
						if (name.equals(TAG_SHAB_NAME))
						{
							cs.Name = parser.nextText();
						}
						// Sher
						else if (name.equals(TAG_SHER))
						{
							ch = new Sher();
						}
						else if (ch != null)
						{
							if (name.equals(TAG_SHER_NAME))
							{
								ch.Name = parser.nextText();
							}
							else if (name.equals(TAG_SOUND))
							{
								ch.SoundFileName = parser.nextText();
							}
							else if (name.equals(TAG_ID))
							{
								ch.ID = parser.nextText();
							}
						}
					}
				}
				break;
			// End tags are compared case-insensitively while start tags use equals, so only exact
			// lowercase start tags create objects.
			case XmlPullParser.END_TAG:
				name = parser.getName();
				// Madah
				if (name.equalsIgnoreCase(TAG_MADAH) && mm != null)
				{
					// Example: a madah holding two shab elements ends with both in temp_Shab_s;
					// they become its Shabha and a new list starts for the next madah.
					mm.Shabha = temp_Shab_s;
					Madah_s.add(mm);
					temp_Shab_s = new ArrayList<Shab>();
					mm = null;
				}
				// Sher
				else if (name.equalsIgnoreCase(TAG_SHER) && ch != null)
				{
					// A sher must close before its shab so it is in temp_Sher_s when that list
					// moves into cs.Sherha.
					temp_Sher_s.add(ch);
					ch = null;
				}
				// Shab
				else if (name.equalsIgnoreCase(TAG_SHAB) && cs != null)
				{
					cs.Sherha = temp_Sher_s;
					temp_Shab_s.add(cs);
					temp_Sher_s = new ArrayList<Sher>();
					cs = null;
				}
				break;
			}
			eventType = parser.next();
		}
		// End document
		if (mm == null && ch == null && cs == null)
		{
			// An empty catalogue, a Madah without Shab, or a Shab without Sher makes DoError run
			// for the first such case met.
			if(Madah_s != null && Madah_s.size() > 0)
			{
				for(Madah m : Madah_s)
				{
					if(m.Shabha != null && m.Shabha.size() > 0)
					{
						for(Shab c : m.Shabha)
						{
							if(c.Sherha == null || c.Sherha.size() <= 0)
							{
								DoError();
								return;
							}
						}
					}
					else
					{
						DoError();
						break;
					}
				}
			}
			else
			{
				DoError();
			}
		}
		else
		{
			DoError();
		}
	}
	
	public static String ReadFileContent(Context c, String fileName)
	{
		// On any parse or I/O error the fixed fallback text replaces the result, with no direction
		// mark in front.
		String Result = "";
		
		XmlPullParserFactory pullParserFactory;
		try
		{
			// Find Content from XML
			pullParserFactory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = pullParserFactory.newPullParser();
			InputStream in_s = c.getAssets().open("content.db");
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
			parser.setInput(in_s, null);
			// Right-to-left mark before the content
			Result = String.valueOf('\u200f');
			Result += ParseFindContentFromXML(parser, fileName);
			in_s.close();
		}
		catch (XmlPullParserException e)
		{
			Result = "امکان نمایش این متن وجود ندارد!";
		}
		catch (IOException e)
		{
			Result = "امکان نمایش این متن وجود ندارد!";
		}
		return Result;
	}

	// Parse and Find Content from XML
	private static String ParseFindContentFromXML(XmlPullParser parser, String Content_Name) throws XmlPullParserException, IOException
	{
		// A START_TAG not named Content_Name makes the parser skip one extra event. Example: for
		// <a>x</a><b>y</b> and name b, x is skipped at a, then after b the text y is returned.
		int eventType = parser.getEventType();
		while (eventType != XmlPullParser.END_DOCUMENT)
		{
			switch (eventType)
			{
			case XmlPullParser.TEXT:
				// The first text reached, past whitespace between elements, is taken as the content
				if (!parser.isWhitespace())
				{
					return ParseHTML(parser.getText());
				}
				break;
			case XmlPullParser.START_TAG:
				String name = parser.getName();
				if (!name.equals(Content_Name))
				{
					parser.next();
				}
				break;
			}
			eventType = parser.next();
		}
		// Reached only when the document ends without any non-whitespace text being returned; a
		// fixed not-found message is given instead.
		return "متن مورد نظر یافت نشد!";
	}
	
	// Parse HTML Content
	private static String ParseHTML(String text)
	{
		// Swaps each '#' for '<' and each '@' for '>', so "#b@hi" becomes "<b>hi"; other
		// characters are copied unchanged.
		String Result = "";
		int len = text.length();
		for(int i=0;i<len;i++)
		{
			char c = text.charAt(i);
			if(c == '#')
			{
				Result += "<";
			}
			else if(c == '@')
			{
				Result += ">";
			}
			else
			{
				Result += c;
			}
		}
		return Result;
	}

	// Print All Parse XML to Logcat
	private static void PrintLog()
	{
		// Expects Madah_s and every nested list to be non-null, as after a ReadFile that passed
		// its checks.
		for (Madah m : Madah_s)
		{
			Log.v("XML_DEBUG", "------Madah-Name: " + m.Name + "-------");
			for (Shab cs : m.Shabha)
			{
				Log.v("XML_DEBUG", "------Shab-Name: " + cs.Name + "-------");
				for (Sher ch : cs.Sherha)
				{
					Log.v("XML_DEBUG", "-------Sher-------");
					Log.v("XML_DEBUG", "\t" + ch.Name);
					Log.v("XML_DEBUG", "\t" + ch.SoundFileName);
					Log.v("XML_DEBUG", "\t" + ch.ID);
				}
			}
		}
	}

	// Do Error in XML
	private static void DoError()
	{
		// Afterwards Madah_s is null, not just emptied, so no partly built catalogue is left for
		// callers.
		IsError = true;
		// Clear Memory
		if (Madah_s != null)
		{
			Madah_s.clear();
			Madah_s = null;
		}
	}
}
