/*
 * Seeds a metro database with one city, London, then eleven lines and their stations, through
 * static calls to MetroDbOperationHelper on the SQLiteDatabase passed to init. Each
 * createMetroLine call returns an int that later createMetroStation calls pass back as the
 * station's line, so a line must be created before any station that names it. Stations on one line
 * use the overload that takes a single int. Stations on several lines use the overload that takes
 * a List<Integer> of those ids, and all of these come after every line exists. getDatabaseVersion
 * reports a fixed number alongside this data.
 */
package com.pelnozo.compass.london;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;

import com.pelnozo.compass.metro.data.DataInitProcessor;
import com.pelnozo.compass.metro.data.MetroDbOperationHelper;

import java.util.LinkedList;
import java.util.List;

/**
 * Keeps no fields, so all state lives in the database handed to init and in the ids held in init's
 * locals while it runs; one instance can serve any number of calls.
 */
public class LondonDataInitProcessor implements DataInitProcessor
{
	/**
	 * Runs as one straight sequence with no branching or loops: the city first, then each line
	 * followed by its single-line stations, then every multi-line station. Nothing here opens,
	 * closes or commits a transaction, and no exception is caught. If a helper call throws part
	 * way, rows written by earlier calls stay as the caller's transaction handling leaves them.
	 * Calling init twice on the same database repeats every call.
	 */
	@Override
	public void init(SQLiteDatabase db) {

		// The city gets an English and a Russian form of both its own name and its country, a
		// display colour, and a centre point of 51.50722, -0.12750. Every station below uses the
		// same layout: latitude in degrees north, then longitude in degrees with west negative.
		// Color.RED is reused for the Central line, so the city and that line share one colour
		// value.
		MetroDbOperationHelper.createCity(db, "london", "London", "Лондон", "Great Britain", "Великобритания", Color.RED, 51.50722f, -0.12750f);

		// The returned int is the only link between this line and its stations, and it is held
		// only in this local. The colour 0xFFA52A2A is an Android ARGB int whose top byte 0xFF
		// sets full opacity. Lines created with a Color constant (RED, YELLOW, GREEN, BLACK, BLUE)
		// are opaque in the same way. The line name is passed twice, so both name slots hold the
		// English text.
		int bakerlooLine = MetroDbOperationHelper.createMetroLine(db, "Bakerloo line", "Bakerloo line", 0xFFA52A2A);
		// Single-line stations, like the line itself, pass the same English string for both names.
		// The coordinates are float literals, so they are stored to float precision. Near latitude
		// 51.5 the gap between adjacent floats is 2^-18 degrees, about 3.8e-6 degrees or roughly
		// 0.4 m north–south.
		MetroDbOperationHelper.createMetroStation(db, "Harrow & Wealdstone", "Harrow & Wealdstone", bakerlooLine, 51.59227f, -0.33519f);
		MetroDbOperationHelper.createMetroStation(db, "Kenton", "Kenton", bakerlooLine, 51.58210f, -0.31720f);
		MetroDbOperationHelper.createMetroStation(db, "South Kenton", "South Kenton", bakerlooLine, 51.57080f, -0.30870f);
		MetroDbOperationHelper.createMetroStation(db, "Wembley Central", "Wembley Central", bakerlooLine, 51.55230f, -0.29683f);
		MetroDbOperationHelper.createMetroStation(db, "North Wembley", "North Wembley", bakerlooLine, 51.56270f, -0.30400f);
		MetroDbOperationHelper.createMetroStation(db, "Stonebridge Park", "Stonebridge Park", bakerlooLine, 51.54396f, -0.27587f);
		MetroDbOperationHelper.createMetroStation(db, "Harlesden", "Harlesden", bakerlooLine, 51.53640f, -0.25780f);
		MetroDbOperationHelper.createMetroStation(db, "Willesden Junction", "Willesden Junction", bakerlooLine, 51.53226f, -0.24426f);
		// This latitude is written with six decimals while its neighbours use five. At about 51.53
		// the float spacing of 3.8e-6 degrees means the sixth decimal is only partly kept:
		// 51.530746f is stored as the nearest float, within about 2e-6 of the literal.
		MetroDbOperationHelper.createMetroStation(db, "Kensal Green", "Kensal Green", bakerlooLine, 51.530746f, -0.22479f);
		MetroDbOperationHelper.createMetroStation(db, "Queen's Park", "Queen's Park", bakerlooLine, 51.53416f, -0.20455f);
		MetroDbOperationHelper.createMetroStation(db, "Kilburn Park", "Kilburn Park", bakerlooLine, 51.53498f, -0.19421f);
		MetroDbOperationHelper.createMetroStation(db, "Maida Vale", "Maida Vale", bakerlooLine, 51.52978f, -0.18573f);
		MetroDbOperationHelper.createMetroStation(db, "Warwick Avenue", "Warwick Avenue", bakerlooLine, 51.52326f, -0.18376f);
		MetroDbOperationHelper.createMetroStation(db, "Marylebone", "Marylebone", bakerlooLine, 51.52232f, -0.16318f);
		MetroDbOperationHelper.createMetroStation(db, "Regent's Park", "Regent's Park", bakerlooLine, 51.52334f, -0.14642f);
		// Closes the single-line Bakerloo group, and these calls are not in route order along the
		// line. The stations between Paddington and Elephant & Castle that other lines share are
		// created later through interchange lists, which also carry bakerlooLine.
		MetroDbOperationHelper.createMetroStation(db, "Lambeth North", "Lambeth North", bakerlooLine, 51.49881f, -0.11229f);

		// Color.RED here is the same int given to createCity, so any code that tells lines apart
		// by colour alone cannot separate this line from the city marker.
		int centralLine = MetroDbOperationHelper.createMetroLine(db, "Central line", "Central line", Color.RED);
		// Central-line stations run roughly west to east here, with longitude rising from -0.43786
		// to above zero. Shared stations such as Oxford Circus and Bank are left to the
		// interchange section.
		MetroDbOperationHelper.createMetroStation(db, "West Ruislip", "West Ruislip", centralLine, 51.56969f, -0.43786f);
		MetroDbOperationHelper.createMetroStation(db, "Ruislip Gardens", "Ruislip Gardens", centralLine, 51.56073f, -0.41069f);
		MetroDbOperationHelper.createMetroStation(db, "South Ruislip", "South Ruislip", centralLine, 51.55685f, -0.39889f);
		MetroDbOperationHelper.createMetroStation(db, "Northolt", "Northolt", centralLine, 51.54823f, -0.36868f);
		MetroDbOperationHelper.createMetroStation(db, "Greenford", "Greenford", centralLine, 51.54242f, -0.34603f);
		MetroDbOperationHelper.createMetroStation(db, "Perivale", "Perivale", centralLine, 51.53672f, -0.32342f);
		MetroDbOperationHelper.createMetroStation(db, "Hanger Lane", "Hanger Lane", centralLine, 51.53018f, -0.29268f);
		MetroDbOperationHelper.createMetroStation(db, "West Acton", "West Acton", centralLine, 51.51800f, -0.28096f);
		MetroDbOperationHelper.createMetroStation(db, "East Acton", "East Acton", centralLine, 51.51661f, -0.24723f);
		MetroDbOperationHelper.createMetroStation(db, "North Acton", "North Acton", centralLine, 51.52353f, -0.25973f);
		MetroDbOperationHelper.createMetroStation(db, "White City", "White City", centralLine, 51.51196f, -0.22427f);
		MetroDbOperationHelper.createMetroStation(db, "Shepherd's Bush", "Shepherd's Bush", centralLine, 51.50438f, -0.21879f);
		MetroDbOperationHelper.createMetroStation(db, "Holland Park", "Holland Park", centralLine, 51.50714f, -0.20565f);
		MetroDbOperationHelper.createMetroStation(db, "Queensway", "Queensway", centralLine, 51.51031f, -0.18713f);
		MetroDbOperationHelper.createMetroStation(db, "Lancaster Gate", "Lancaster Gate", centralLine, 51.51172f, -0.17547f);
		MetroDbOperationHelper.createMetroStation(db, "Marble Arch", "Marble Arch", centralLine, 51.51342f, -0.15893f);
		// From here the Central-line coordinates are written with six decimals, for example
		// 51.518124, -0.111677. Because of the float spacing noted earlier, the last digit of
		// latitude is not exactly preserved.
		MetroDbOperationHelper.createMetroStation(db, "Chancery Lane", "Chancery Lane", centralLine, 51.518124f, -0.111677f);
		MetroDbOperationHelper.createMetroStation(db, "Saint Paul's", "Saint Paul's", centralLine, 51.513687f, -0.098218f);
		MetroDbOperationHelper.createMetroStation(db, "Bethnal Green", "Bethnal Green", centralLine, 51.527220f, -0.055480f);
		// Stratford is created here with centralLine, and again further down with jubileeLine,
		// using the same name and the same coordinates 51.542200, -0.003300. These are two
		// separate calls, each with a single line id, not one call with an interchange list.
		MetroDbOperationHelper.createMetroStation(db, "Stratford", "Stratford", centralLine, 51.542200f, -0.003300f);
		MetroDbOperationHelper.createMetroStation(db, "Leyton", "Leyton", centralLine, 51.556590f, -0.005500f);
		// Longitudes turn positive from Leytonstone east, since the line crosses the Greenwich
		// meridian between Leyton (-0.005500) and here (0.008220).
		MetroDbOperationHelper.createMetroStation(db, "Leytonstone", "Leytonstone", centralLine, 51.568330f, 0.008220f);
		MetroDbOperationHelper.createMetroStation(db, "Snaresbrook", "Snaresbrook", centralLine, 51.580680f, 0.021470f);
		MetroDbOperationHelper.createMetroStation(db, "South Woodford", "South Woodford", centralLine, 51.591910f, 0.027360f);
		// The eastern end of the line branches, and the file lists Woodford and then Wanstead,
		// Redbridge and onwards. The order of calls carries no link between adjacent stations:
		// each call passes only a name, a line and a point.
		MetroDbOperationHelper.createMetroStation(db, "Woodford", "Woodford", centralLine, 51.606900f, 0.034000f);
		MetroDbOperationHelper.createMetroStation(db, "Wanstead", "Wanstead", centralLine, 51.575500f, 0.028550f);
		MetroDbOperationHelper.createMetroStation(db, "Redbridge", "Redbridge", centralLine, 51.576240f, 0.045390f);
		MetroDbOperationHelper.createMetroStation(db, "Gants Hill", "Gants Hill", centralLine, 51.576540f, 0.066210f);
		MetroDbOperationHelper.createMetroStation(db, "Newbury Park", "Newbury Park", centralLine, 51.575730f, 0.090030f);
		MetroDbOperationHelper.createMetroStation(db, "Barkingside", "Barkingside", centralLine, 51.585690f, 0.088610f);
		MetroDbOperationHelper.createMetroStation(db, "Fairlop", "Fairlop", centralLine, 51.595620f, 0.091030f);
		// The separators between latitude and longitude on these lines are tab characters. Java
		// treats them as whitespace, so the argument values are unaffected.
		MetroDbOperationHelper.createMetroStation(db, "Hainault", "Hainault", centralLine, 51.603660f,	0.093510f);
		MetroDbOperationHelper.createMetroStation(db, "Grange Hill", "Grange Hill", centralLine, 51.613380f,	0.092090f);
		MetroDbOperationHelper.createMetroStation(db, "Chigwell", "Chigwell", centralLine, 51.617920f,	0.075070f);
		MetroDbOperationHelper.createMetroStation(db, "Roding Valley", "Roding Valley", centralLine, 51.617200f,	0.043670f);
		MetroDbOperationHelper.createMetroStation(db, "Buckhurst Hill", "Buckhurst Hill", centralLine, 51.626610f,	0.046780f);
		MetroDbOperationHelper.createMetroStation(db, "Loughton", "Loughton", centralLine, 51.641440f,	0.055500f);
		MetroDbOperationHelper.createMetroStation(db, "Debden", "Debden", centralLine, 51.645390f,	0.083810f);
		MetroDbOperationHelper.createMetroStation(db, "Theydon Bois", "Theydon Bois", centralLine, 51.671760f,	0.103110f);
		// Epping, at 51.693680, 0.113790, is the most easterly point in this file.
		MetroDbOperationHelper.createMetroStation(db, "Epping", "Epping", centralLine, 51.693680f,	0.113790f);

		// The Circle line gets no single-line stations. Its id is used only in the interchange
		// lists below, so this call must stay ahead of that section, or those lists would have no
		// id to add.
		int circleLine = MetroDbOperationHelper.createMetroLine(db, "Circle line", "Circle line", Color.YELLOW);

		// District-line stations are listed in several branch groups (Richmond, Wimbledon,
		// Kensington, the far east). The ordering does not encode which branch a station sits on.
		int districtLine = MetroDbOperationHelper.createMetroLine(db, "District line", "District line", Color.GREEN);
		// Richmond's coordinates 51.463000, -0.300000 are rounded to three decimals, coarser than
		// most entries. At this latitude 0.001 degrees is about 110 m north–south.
		MetroDbOperationHelper.createMetroStation(db, "Richmond", "Richmond", districtLine, 51.463000f, -0.300000f);
		MetroDbOperationHelper.createMetroStation(db, "Kew Gardens", "Kew Gardens", districtLine, 51.477100f, -0.285300f);
		MetroDbOperationHelper.createMetroStation(db, "Gunnersbury", "Gunnersbury", districtLine, 51.491800f, -0.275240f);
		MetroDbOperationHelper.createMetroStation(db, "Chiswick Park", "Chiswick Park", districtLine, 51.493880f, -0.273590f);
		MetroDbOperationHelper.createMetroStation(db, "Stamford Brook", "Stamford Brook", districtLine, 51.494920f, -0.245680f);
		MetroDbOperationHelper.createMetroStation(db, "Ravenscourt Park", "Ravenscourt Park", districtLine, 51.494120f, -0.235860f);
		MetroDbOperationHelper.createMetroStation(db, "West Kensington", "West Kensington", districtLine, 51.490460f, -0.206610f);
		MetroDbOperationHelper.createMetroStation(db, "Wimbledon", "Wimbledon", districtLine, 51.421360f, -0.206500f);
		MetroDbOperationHelper.createMetroStation(db, "Wimbledon Park", "Wimbledon Park", districtLine, 51.434570f, -0.199690f);
		MetroDbOperationHelper.createMetroStation(db, "Southfields", "Southfields", districtLine, 51.445070f, -0.206580f);
		MetroDbOperationHelper.createMetroStation(db, "East Putney", "East Putney", districtLine, 51.459200f, -0.210980f);
		MetroDbOperationHelper.createMetroStation(db, "Putney Bridge", "Putney Bridge", districtLine, 51.468260f, -0.208710f);
		MetroDbOperationHelper.createMetroStation(db, "Parsons Green", "Parsons Green", districtLine, 51.475280f, -0.201150f);
		MetroDbOperationHelper.createMetroStation(db, "Fulham Broadway", "Fulham Broadway", districtLine, 51.480080f, -0.195400f);
		MetroDbOperationHelper.createMetroStation(db, "West Brompton", "West Brompton", districtLine, 51.486600f, -0.195700f);
		MetroDbOperationHelper.createMetroStation(db, "Kensington", "Kensington", districtLine, 51.497620f, -0.209990f);
		// Bow Church is created with the District line id. It sits between the western and eastern
		// District groups in this list and has no link to either in the data passed.
		MetroDbOperationHelper.createMetroStation(db, "Bow Church", "Bow Church", districtLine, 51.527500f, -0.020800f);
		// From Upney east the longitudes are positive, ending at Upminster 0.251100, the largest
		// longitude in the file.
		MetroDbOperationHelper.createMetroStation(db, "Upney", "Upney", districtLine, 51.538370f, 0.101560f);
		MetroDbOperationHelper.createMetroStation(db, "Becontree", "Becontree", districtLine, 51.540330f, 0.127040f);
		MetroDbOperationHelper.createMetroStation(db, "Dagenham Heathway", "Dagenham Heathway", districtLine, 51.541640f, 0.147550f);
		MetroDbOperationHelper.createMetroStation(db, "Dagenham East", "Dagenham East", districtLine, 51.544090f, 0.166040f);
		MetroDbOperationHelper.createMetroStation(db, "Elm Park", "Elm Park", districtLine, 51.549770f, 0.198670f);
		MetroDbOperationHelper.createMetroStation(db, "Hornchurch", "Hornchurch", districtLine, 51.554090f, 0.219140f);
		MetroDbOperationHelper.createMetroStation(db, "Upminster Bridge", "Upminster Bridge", districtLine, 51.558560f, 0.235840f);
		// Upminster and Upminster Bridge differ by 0.01526 degrees of longitude. At latitude 51.56
		// one degree of longitude spans about 69 km, so they are about 1.05 km apart east–west.
		MetroDbOperationHelper.createMetroStation(db, "Upminster", "Upminster", districtLine, 51.559000f, 0.251100f);

		// The colour literal 0xFFC27992 is opaque. The returned id is kept in hammersmithLine and
		// also reused for this line's many shared stations below.
		int hammersmithLine = MetroDbOperationHelper.createMetroLine(db, "Hammersmith & City line", "Hammersmith & City line", 0xFFC27992);
		// Aldgate East is the only station created with the Hammersmith & City id alone. Every
		// other station on this line is created through an interchange list.
		MetroDbOperationHelper.createMetroStation(db, "Aldgate East", "Aldgate East", hammersmithLine, 51.515040f, -0.072360f);

		// The Jubilee stations start in the northwest at Stanmore (51.619840, -0.303240). Stations
		// shared with other lines, such as Baker Street and Westminster, come later in interchange
		// lists.
		int jubileeLine = MetroDbOperationHelper.createMetroLine(db, "Jubilee line", "Jubilee line", 0xFF7A7A7A);
		MetroDbOperationHelper.createMetroStation(db, "Stanmore", "Stanmore", jubileeLine, 51.619840f, -0.303240f);
		MetroDbOperationHelper.createMetroStation(db, "Canons Park", "Canons Park", jubileeLine, 51.607700f, -0.294670f);
		MetroDbOperationHelper.createMetroStation(db, "Queensbury", "Queensbury", jubileeLine, 51.594190f, -0.286200f);
		MetroDbOperationHelper.createMetroStation(db, "Kingsbury", "Kingsbury", jubileeLine, 51.584850f, -0.278770f);
		MetroDbOperationHelper.createMetroStation(db, "Neasden", "Neasden", jubileeLine, 51.553990f, -0.249810f);
		MetroDbOperationHelper.createMetroStation(db, "Dollis Hill", "Dollis Hill", jubileeLine, 51.551960f, -0.239040f);
		MetroDbOperationHelper.createMetroStation(db, "Willesden Green", "Willesden Green", jubileeLine, 51.549140f, -0.221510f);
		MetroDbOperationHelper.createMetroStation(db, "Kilburn", "Kilburn", jubileeLine, 51.546800f, -0.204080f);
		MetroDbOperationHelper.createMetroStation(db, "West Hampstead", "West Hampstead", jubileeLine, 51.546640f, -0.191030f);
		MetroDbOperationHelper.createMetroStation(db, "Swiss Cottage", "Swiss Cottage", jubileeLine, 51.543680f, -0.174870f);
		MetroDbOperationHelper.createMetroStation(db, "St. John's Wood", "St. John's Wood", jubileeLine, 51.534520f, -0.173920f);
		// Southwark and Waterloo East are both created with jubileeLine, and the two points are
		// about 0.0052 degrees of longitude apart, roughly 360 m.
		MetroDbOperationHelper.createMetroStation(db, "Southwark", "Southwark", jubileeLine, 51.503970f, -0.104910f);
		MetroDbOperationHelper.createMetroStation(db, "Waterloo East", "Waterloo East", jubileeLine, 51.504100f, -0.110100f);
		MetroDbOperationHelper.createMetroStation(db, "Bermondsey", "Bermondsey", jubileeLine, 51.497950f, -0.063740f);
		MetroDbOperationHelper.createMetroStation(db, "Canada Water", "Canada Water", jubileeLine, 51.498333f, -0.050000f);
		MetroDbOperationHelper.createMetroStation(db, "Canary Wharf", "Canary Wharf", jubileeLine, 51.503490f, -0.018220f);
		MetroDbOperationHelper.createMetroStation(db, "North Greenwich", "North Greenwich", jubileeLine, 51.500470f, 0.004310f);
		MetroDbOperationHelper.createMetroStation(db, "Canning Town", "Canning Town", jubileeLine, 51.513580f, 0.008350f);
		// The second Stratford: identical name and coordinates to the Central-line call, but
		// passed jubileeLine. The two calls give the helper no shared key beyond the name and
		// point.
		MetroDbOperationHelper.createMetroStation(db, "Stratford", "Stratford", jubileeLine, 51.542200f, -0.003300f);

		// The Metropolitan line stations run out to the northwest; longitudes fall from -0.295080
		// at Preston Road to -0.611300 at Chesham.
		int metropolitanLine = MetroDbOperationHelper.createMetroLine(db, "Metropolitan line", "Metropolitan line", 0xFF4F0043);
		MetroDbOperationHelper.createMetroStation(db, "Preston Road", "Preston Road", metropolitanLine, 51.571970f, -0.295080f);
		MetroDbOperationHelper.createMetroStation(db, "Northwick Park", "Northwick Park", metropolitanLine, 51.578480f, -0.318030f);
		MetroDbOperationHelper.createMetroStation(db, "Harrow-on-the-Hill", "Harrow-on-the-Hill", metropolitanLine, 51.579400f, -0.337000f);
		MetroDbOperationHelper.createMetroStation(db, "West Harrow", "West Harrow", metropolitanLine, 51.579710f, -0.353380f);
		MetroDbOperationHelper.createMetroStation(db, "North Harrow", "North Harrow", metropolitanLine, 51.584870f, -0.362390f);
		MetroDbOperationHelper.createMetroStation(db, "Pinner", "Pinner", metropolitanLine, 51.592900f, -0.381140f);
		MetroDbOperationHelper.createMetroStation(db, "Northwood Hills", "Northwood Hills", metropolitanLine, 51.600570f, -0.409440f);
		MetroDbOperationHelper.createMetroStation(db, "Northwood", "Northwood", metropolitanLine, 51.611050f, -0.423810f);
		MetroDbOperationHelper.createMetroStation(db, "Moor Park", "Moor Park", metropolitanLine, 51.629850f, -0.432430f);
		MetroDbOperationHelper.createMetroStation(db, "Croxley", "Croxley", metropolitanLine, 51.647050f, -0.441700f);
		// Watford (51.657450, -0.417350) is east of Croxley although it follows it in the list;
		// the order of calls is not a route order.
		MetroDbOperationHelper.createMetroStation(db, "Watford", "Watford", metropolitanLine, 51.657450f, -0.417350f);
		MetroDbOperationHelper.createMetroStation(db, "Rickmansworth", "Rickmansworth", metropolitanLine, 51.640210f, -0.473680f);
		MetroDbOperationHelper.createMetroStation(db, "Chorleywood", "Chorleywood", metropolitanLine, 51.654200f, -0.518300f);
		MetroDbOperationHelper.createMetroStation(db, "Chalfont & Latimer", "Chalfont & Latimer", metropolitanLine, 51.667900f, -0.561000f);
		// Chesham at latitude 51.705200 is the most northerly point in the file, and its longitude
		// -0.611300 is the most westerly.
		MetroDbOperationHelper.createMetroStation(db, "Chesham", "Chesham", metropolitanLine, 51.705200f, -0.611300f);
		// Amersham's latitude is written with six decimals and its longitude with four significant
		// decimals padded to six. The stored floats keep the literal values to within the spacing
		// described at the first station call.
		MetroDbOperationHelper.createMetroStation(db, "Amersham", "Amersham", metropolitanLine, 51.674107f, -0.607400f);

		// Color.BLACK is opaque black. The Northern line's two northern branches (High Barnet and
		// Edgware) and its southern run to Morden are interleaved in the calls below.
		int northernLine = MetroDbOperationHelper.createMetroLine(db, "Northern line", "Northern line", Color.BLACK);
		MetroDbOperationHelper.createMetroStation(db, "High Barnet", "High Barnet", northernLine, 51.650540f, -0.194270f);
		// The extra space before northernLine has no effect; Java ignores it.
		MetroDbOperationHelper.createMetroStation(db, "Totteridge & Whetstone", "Totteridge & Whetstone",  northernLine, 51.630600f, -0.179180f);
		MetroDbOperationHelper.createMetroStation(db, "Woodside Park", "Woodside Park", northernLine, 51.618020f, -0.185390f);
		MetroDbOperationHelper.createMetroStation(db, "West Finchley", "West Finchley", northernLine, 51.609430f, -0.188340f);
		// Mill Hill East lies west of the High Barnet group's longitudes (-0.209960 against about
		// -0.18 to -0.19), and nothing in the call marks it as a spur.
		MetroDbOperationHelper.createMetroStation(db, "Mill Hill East", "Mill Hill East", northernLine, 51.608230f, -0.209960f);
		MetroDbOperationHelper.createMetroStation(db, "Finchley Central", "Finchley Central", northernLine, 51.600920f, -0.192500f);
		MetroDbOperationHelper.createMetroStation(db, "East Finchley", "East Finchley", northernLine, 51.587130f, -0.164990f);
		MetroDbOperationHelper.createMetroStation(db, "Highgate", "Highgate", northernLine, 51.577530f, -0.145830f);
		MetroDbOperationHelper.createMetroStation(db, "Archway", "Archway", northernLine, 51.565480f, -0.134790f);
		MetroDbOperationHelper.createMetroStation(db, "Tufnell Park", "Tufnell Park", northernLine, 51.556820f, -0.138410f);
		MetroDbOperationHelper.createMetroStation(db, "Kentish Town", "Kentish Town", northernLine, 51.550310f, -0.140710f);
		// The calls switch here from the High Barnet branch to the Edgware branch without any
		// separator. The change shows only in the coordinates, which jump from -0.140710 to
		// -0.274900 longitude.
		MetroDbOperationHelper.createMetroStation(db, "Edgware", "Edgware", northernLine, 51.613660f, -0.274900f);
		MetroDbOperationHelper.createMetroStation(db, "Burnt Oak", "Burnt Oak", northernLine, 51.602780f, -0.264020f);
		MetroDbOperationHelper.createMetroStation(db, "Colindale", "Colindale", northernLine, 51.595420f, -0.249890f);
		MetroDbOperationHelper.createMetroStation(db, "Hendon Central", "Hendon Central", northernLine, 51.583300f, -0.226400f);
		MetroDbOperationHelper.createMetroStation(db, "Brent Cross", "Brent Cross", northernLine, 51.576650f, -0.213600f);
		MetroDbOperationHelper.createMetroStation(db, "Golders Green", "Golders Green", northernLine, 51.572260f, -0.194010f);
		MetroDbOperationHelper.createMetroStation(db, "Hampstead", "Hampstead", northernLine, 51.556630f, -0.178460f);
		MetroDbOperationHelper.createMetroStation(db, "Belsize Park", "Belsize Park", northernLine, 51.550310f, -0.164620f);
		MetroDbOperationHelper.createMetroStation(db, "Chalk Farm", "Chalk Farm", northernLine, 51.544120f, -0.153360f);
		MetroDbOperationHelper.createMetroStation(db, "Camden Town", "Camden Town", northernLine, 51.539290f, -0.142710f);
		MetroDbOperationHelper.createMetroStation(db, "Mornington Crescent", "Mornington Crescent", northernLine, 51.534680f, -0.138760f);
		MetroDbOperationHelper.createMetroStation(db, "Goodge Street", "Goodge Street", northernLine, 51.520600f, -0.134340f);
		// Angel and Old Street follow Goodge Street here, though the two groups are far apart in
		// longitude (-0.134340 against -0.106000). Shared stations between them are added in the
		// interchange section.
		MetroDbOperationHelper.createMetroStation(db, "Angel", "Angel", northernLine, 51.532000f, -0.106000f);
		MetroDbOperationHelper.createMetroStation(db, "Old Street", "Old Street", northernLine, 51.525860f, -0.087740f);
		MetroDbOperationHelper.createMetroStation(db, "Borough", "Borough", northernLine, 51.501200f, -0.093340f);
		// Kennington's coordinates use five decimals while its neighbours use six; the float
		// stored is the same for 51.48833 and 51.488330.
		MetroDbOperationHelper.createMetroStation(db, "Kennington", "Kennington", northernLine, 51.48833f, -0.10594f);
		MetroDbOperationHelper.createMetroStation(db, "Oval", "Oval", northernLine, 51.481850f, -0.112410f);
		// The station name string is stored exactly as written here. Any lookup by name must use
		// this text, not a shortened form.
		MetroDbOperationHelper.createMetroStation(db, "The Clapham North", "The Clapham North", northernLine, 51.465435f, -0.129327f);
		MetroDbOperationHelper.createMetroStation(db, "Clapham Common", "Clapham Common", northernLine, 51.461740f, -0.138290f);
		MetroDbOperationHelper.createMetroStation(db, "Clapham South", "Clapham South", northernLine, 51.452650f, -0.147560f);
		MetroDbOperationHelper.createMetroStation(db, "Balham", "Balham", northernLine, 51.443290f, -0.152970f);
		MetroDbOperationHelper.createMetroStation(db, "Tooting Bec", "Tooting Bec", northernLine, 51.435680f, -0.159710f);
		MetroDbOperationHelper.createMetroStation(db, "Tooting Broadway", "Tooting Broadway", northernLine, 51.427630f, -0.168350f);
		MetroDbOperationHelper.createMetroStation(db, "Colliers Wood", "Colliers Wood", northernLine, 51.418160f, -0.178060f);
		MetroDbOperationHelper.createMetroStation(db, "South Wimbledon", "South Wimbledon", northernLine, 51.415310f, -0.191980f);
		// Morden, at latitude 51.402140, is the most southerly point in the file.
		MetroDbOperationHelper.createMetroStation(db, "Morden", "Morden", northernLine, 51.402140f, -0.194810f);

		// Color.BLUE is opaque blue. The Piccadilly stations run from Cockfosters southwest, then
		// the two western branches (Heathrow and Uxbridge side) are interleaved.
		int piccadillyLine = MetroDbOperationHelper.createMetroLine(db, "Piccadilly line", "Piccadilly line", Color.BLUE);
		MetroDbOperationHelper.createMetroStation(db, "Cockfosters", "Cockfosters", piccadillyLine, 51.651520f, -0.149150f);
		MetroDbOperationHelper.createMetroStation(db, "Oakwood", "Oakwood", piccadillyLine, 51.647730f, -0.132160f);
		MetroDbOperationHelper.createMetroStation(db, "Southgate", "Southgate", piccadillyLine, 51.632320f, -0.127790f);
		MetroDbOperationHelper.createMetroStation(db, "Arnos Grove", "Arnos Grove", piccadillyLine, 51.616450f, -0.133040f);
		MetroDbOperationHelper.createMetroStation(db, "Bounds Green", "Bounds Green", piccadillyLine, 51.607040f, -0.124210f);
		MetroDbOperationHelper.createMetroStation(db, "Wood Green", "Wood Green", piccadillyLine, 51.597480f, -0.109860f);
		MetroDbOperationHelper.createMetroStation(db, "Turnpike Lane", "Turnpike Lane", piccadillyLine, 51.590270f, -0.102930f);
		MetroDbOperationHelper.createMetroStation(db, "Manor House", "Manor House", piccadillyLine, 51.570410f, -0.095534f);
		MetroDbOperationHelper.createMetroStation(db, "Arsenal", "Arsenal", piccadillyLine, 51.558650f, -0.107430f);
		MetroDbOperationHelper.createMetroStation(db, "Holloway Road", "Holloway Road", piccadillyLine, 51.552700f, -0.113220f);
		MetroDbOperationHelper.createMetroStation(db, "Caledonian Road", "Caledonian Road", piccadillyLine, 51.548520f, -0.118470f);
		MetroDbOperationHelper.createMetroStation(db, "Russell Square", "Russell Square", piccadillyLine, 51.523070f, -0.124260f);
		MetroDbOperationHelper.createMetroStation(db, "Covent Garden", "Covent Garden", piccadillyLine, 51.513090f, -0.124410f);
		MetroDbOperationHelper.createMetroStation(db, "Hyde Park Corner", "Hyde Park Corner", piccadillyLine, 51.503030f, -0.152420f);
		MetroDbOperationHelper.createMetroStation(db, "Knightsbridge", "Knightsbridge", piccadillyLine, 51.501670f, -0.160480f);
		// This Gloucester Road call passes piccadillyLine alone. A second Gloucester Road is
		// created later with the Circle and District lines at 51.494320, -0.182630, which is
		// 0.00006 degrees south, about 7 m, and 0.000021 degrees east, about 1.5 m.
		MetroDbOperationHelper.createMetroStation(db, "Gloucester Road", "Gloucester Road", piccadillyLine, 51.494380f, -0.182651f);
		// The calls jump from central London to South Ealing. This starts the branch towards
		// Heathrow, which the longitude shift from -0.182651 to -0.307400 shows.
		MetroDbOperationHelper.createMetroStation(db, "South Ealing", "South Ealing", piccadillyLine, 51.501000f, -0.307400f);
		MetroDbOperationHelper.createMetroStation(db, "Northfields", "Northfields", piccadillyLine, 51.499320f, -0.314700f);
		MetroDbOperationHelper.createMetroStation(db, "Boston Manor", "Boston Manor", piccadillyLine, 51.495630f, -0.324920f);
		MetroDbOperationHelper.createMetroStation(db, "Osterley", "Osterley", piccadillyLine, 51.481270f, -0.352200f);
		MetroDbOperationHelper.createMetroStation(db, "Hounslow East", "Hounslow East", piccadillyLine, 51.473210f, -0.356450f);
		MetroDbOperationHelper.createMetroStation(db, "Hounslow Central", "Hounslow Central", piccadillyLine, 51.471290f, -0.366560f);
		MetroDbOperationHelper.createMetroStation(db, "Hounslow West", "Hounslow West", piccadillyLine, 51.473470f, -0.386520f);
		MetroDbOperationHelper.createMetroStation(db, "Hatton Cross", "Hatton Cross", piccadillyLine, 51.466740f, -0.423170f);
		// The three Heathrow stations are separate single-line calls, each with its own point.
		// Terminal 5 at -0.490540 is the most westerly station on this line in the file.
		MetroDbOperationHelper.createMetroStation(db, "Heathrow Airport Terminal 4", "Heathrow Airport Terminal 4", piccadillyLine, 51.458520f, -0.445750f);
		MetroDbOperationHelper.createMetroStation(db, "Heathrow Airport Term 1-3", "Heathrow Airport Term 1-3", piccadillyLine, 51.471230f, -0.452240f);
		MetroDbOperationHelper.createMetroStation(db, "Heathrow Airport Terminal 5", "Heathrow Airport Terminal 5", piccadillyLine, 51.470050f, -0.490540f);
		// From North Ealing the calls follow the other western branch up to South Harrow. The
		// stations beyond it, shared with the Metropolitan line, are created as interchanges.
		MetroDbOperationHelper.createMetroStation(db, "North Ealing", "North Ealing", piccadillyLine, 51.517510f, -0.288850f);
		MetroDbOperationHelper.createMetroStation(db, "Park Royal", "Park Royal", piccadillyLine, 51.527120f, -0.284320f);
		MetroDbOperationHelper.createMetroStation(db, "Alperton", "Alperton", piccadillyLine, 51.540630f, -0.299590f);
		MetroDbOperationHelper.createMetroStation(db, "Sudbury Town", "Sudbury Town", piccadillyLine, 51.550820f, -0.315720f);
		MetroDbOperationHelper.createMetroStation(db, "Sudbury Hill", "Sudbury Hill", piccadillyLine, 51.556950f, -0.336410f);
		MetroDbOperationHelper.createMetroStation(db, "South Harrow", "South Harrow", piccadillyLine, 51.564890f, -0.352470f);

		// The colour 0xFF4F9ACF is an ARGB int: alpha 0xFF (255), red 0x4F (79), green 0x9A (154),
		// blue 0xCF (207).
		int victoriaLine = MetroDbOperationHelper.createMetroLine(db, "Victoria line", "Victoria line", 0xFF4F9ACF);
		// Walthamstow Central and Blackhorse Road carry six-digit decimals such as 51.583057; the
		// float keeps these to within about 4e-6 degrees.
		MetroDbOperationHelper.createMetroStation(db, "Walthamstow Central", "Walthamstow Central", victoriaLine, 51.583057f, -0.019722f);
		MetroDbOperationHelper.createMetroStation(db, "Blackhorse Road", "Blackhorse Road", victoriaLine, 51.586945f, -0.041389f);
		MetroDbOperationHelper.createMetroStation(db, "Tottenham Hale", "Tottenham Hale", victoriaLine, 51.588110f, -0.060220f);
		MetroDbOperationHelper.createMetroStation(db, "Seven Sisters", "Seven Sisters", victoriaLine, 51.583330f, -0.072560f);
		// Highbury & Islington is created with victoriaLine only, so no other line id is linked to
		// it by this file.
		MetroDbOperationHelper.createMetroStation(db, "Highbury & Islington", "Highbury & Islington", victoriaLine, 51.546074f, -0.103359f);
		// This Victoria call passes victoriaLine alone at 51.495182, -0.144205. A second Victoria
		// is created later with the Circle and District lines at 51.496360, -0.143080. The points
		// differ by 0.001178 degrees of latitude, about 131 m, so the two calls do not describe
		// the same point.
		MetroDbOperationHelper.createMetroStation(db, "Victoria", "Victoria", victoriaLine, 51.495182f, -0.144205f);
		MetroDbOperationHelper.createMetroStation(db, "Pimlico", "Pimlico", victoriaLine, 51.489100f, -0.133740f);
		MetroDbOperationHelper.createMetroStation(db, "Vauxhall", "Vauxhall", victoriaLine, 51.487230f, -0.123510f);
		MetroDbOperationHelper.createMetroStation(db, "Brixton", "Brixton", victoriaLine, 51.462620f, -0.114860f);

		// The Waterloo & City line gets no single-line stations; its id appears only in the
		// Waterloo and Bank interchange lists. The colour 0xFF2AFFFF is opaque.
		int waterlooLine = MetroDbOperationHelper.createMetroLine(db, "Waterloo & City line", "Waterloo & City line", 0xFF2AFFFF);

		// The multi-line section begins. Each group builds a fresh LinkedList of line ids, which
		// autobox from int to Integer, and passes it to the List overload of createMetroStation.
		// The order of add calls sets the order of ids in the list; the groups here add lines in
		// the same order in which they were created above.
		List<Integer> interchange = new LinkedList<Integer>();
		interchange.add(bakerlooLine);
		interchange.add(centralLine);
		interchange.add(victoriaLine);
		// Oxford Circus is linked to three lines through one call, rather than created once per
		// line as Stratford is.
		MetroDbOperationHelper.createMetroStation(db, "Oxford Circus", "Oxford Circus", interchange, 51.515220f, -0.141880f);

		// A new list is allocated instead of clearing the old one. Clearing would empty the same
		// list object already passed for Oxford Circus, and the helper may still hold that
		// reference. Allocating again keeps each group independent of the one before.
		interchange = new LinkedList<Integer>();
		interchange.add(bakerlooLine);
		interchange.add(circleLine);
		interchange.add(hammersmithLine);
		interchange.add(jubileeLine);
		interchange.add(metropolitanLine);
		// Baker Street receives five line ids, the second-largest list in the file.
		MetroDbOperationHelper.createMetroStation(db, "Baker Street", "Baker Street", interchange, 51.522880f, -0.157110f);

		interchange = new LinkedList<Integer>();
		interchange.add(bakerlooLine);
		interchange.add(circleLine);
		interchange.add(districtLine);
		interchange.add(northernLine);
		MetroDbOperationHelper.createMetroStation(db, "Embankment", "Embankment", interchange, 51.507060f, -0.122640f);

		interchange = new LinkedList<Integer>();
		interchange.add(bakerlooLine);
		interchange.add(circleLine);
		interchange.add(districtLine);
		interchange.add(hammersmithLine);
		MetroDbOperationHelper.createMetroStation(db, "Paddington", "Paddington", interchange, 51.516580f, -0.175660f);

		interchange = new LinkedList<Integer>();
		interchange.add(bakerlooLine);
		interchange.add(hammersmithLine);
		MetroDbOperationHelper.createMetroStation(db, "Westbourne Park", "Westbourne Park", interchange, 51.521110f, -0.201040f);

		interchange = new LinkedList<Integer>();
		interchange.add(bakerlooLine);
		interchange.add(jubileeLine);
		interchange.add(northernLine);
		interchange.add(waterlooLine);
		// Waterloo's list includes waterlooLine, one of only two places that id is used, the other
		// being Bank.
		MetroDbOperationHelper.createMetroStation(db, "Waterloo", "Waterloo", interchange, 51.502500f, -0.113000f);

		interchange = new LinkedList<Integer>();
		interchange.add(bakerlooLine);
		interchange.add(northernLine);
		// Charing Cross and Elephant & Castle pass the same list instance, so both calls see
		// exactly the Bakerloo and Northern ids. Any change to this list between the two calls
		// would change what the second one receives.
		MetroDbOperationHelper.createMetroStation(db, "Charing Cross", "Charing Cross", interchange, 51.507410f, -0.127250f);
		MetroDbOperationHelper.createMetroStation(db, "Elephant & Castle", "Elephant & Castle", interchange, 51.494530f, -0.100580f);

		interchange = new LinkedList<Integer>();
		interchange.add(bakerlooLine);
		interchange.add(piccadillyLine);
		MetroDbOperationHelper.createMetroStation(db, "Piccadilly Circus", "Piccadilly Circus", interchange, 51.510050f, -0.133770f);

		interchange = new LinkedList<Integer>();
		interchange.add(centralLine);
		interchange.add(circleLine);
		interchange.add(districtLine);
		MetroDbOperationHelper.createMetroStation(db, "Notting Hill Gate", "Notting Hill Gate", interchange, 51.509130f, -0.196080f);

		interchange = new LinkedList<Integer>();
		interchange.add(centralLine);
		interchange.add(districtLine);
		MetroDbOperationHelper.createMetroStation(db, "Ealing Broadway", "Ealing Broadway", interchange, 51.515010f, -0.301430f);

		interchange = new LinkedList<Integer>();
		interchange.add(centralLine);
		interchange.add(jubileeLine);
		MetroDbOperationHelper.createMetroStation(db, "Bond Street", "Bond Street", interchange, 51.514310f, -0.149700f);

		interchange = new LinkedList<Integer>();
		interchange.add(centralLine);
		interchange.add(northernLine);
		MetroDbOperationHelper.createMetroStation(db, "Tottenham Court Road", "Tottenham Court Road", interchange, 51.516430f, -0.130380f);

		interchange = new LinkedList<Integer>();
		interchange.add(centralLine);
		interchange.add(northernLine);
		interchange.add(waterlooLine);
		// Bank joins the Central, Northern and Waterloo & City ids. Monument, created later with
		// the Circle and District lines, is a separate station call at 51.513000, -0.088000.
		MetroDbOperationHelper.createMetroStation(db, "Bank", "Bank", interchange, 51.513420f, -0.088930f);

		interchange = new LinkedList<Integer>();
		interchange.add(centralLine);
		interchange.add(piccadillyLine);
		MetroDbOperationHelper.createMetroStation(db, "Holborn", "Holborn", interchange, 51.517580f, -0.120450f);

		// Twelve stations share this Circle and District list, from High Street Kensington to
		// Tower Hill. They all receive the same list object, which is not modified after its two
		// add calls.
		interchange = new LinkedList<Integer>();
		interchange.add(circleLine);
		interchange.add(districtLine);
		MetroDbOperationHelper.createMetroStation(db, "High Street Kensington", "High Street Kensington", interchange, 51.501060f, -0.192770f);
		MetroDbOperationHelper.createMetroStation(db, "Bayswater", "Bayswater", interchange, 51.514473f, -0.187174f);
		// The second Gloucester Road call, now with the Circle and District ids. It does not
		// include piccadillyLine, which the earlier single-line call for the same name carries.
		MetroDbOperationHelper.createMetroStation(db, "Gloucester Road", "Gloucester Road", interchange, 51.494320f, -0.182630f);
		MetroDbOperationHelper.createMetroStation(db, "Sloane Square", "Sloane Square", interchange, 51.492270f, -0.156350f);
		// The second Victoria call, with Circle and District ids only. The earlier Victoria-line
		// call for the same name used different coordinates.
		MetroDbOperationHelper.createMetroStation(db, "Victoria", "Victoria", interchange, 51.496360f, -0.143080f);
		MetroDbOperationHelper.createMetroStation(db, "St. James's Park", "St. James's Park", interchange, 51.499540f, -0.133580f);
		MetroDbOperationHelper.createMetroStation(db, "Temple", "Temple", interchange, 51.511010f, -0.114230f);
		MetroDbOperationHelper.createMetroStation(db, "Blackfriars", "Blackfriars", interchange, 51.511600f, -0.103000f);
		MetroDbOperationHelper.createMetroStation(db, "Mansion House", "Mansion House", interchange, 51.512120f, -0.093980f);
		MetroDbOperationHelper.createMetroStation(db, "Cannon Street", "Cannon Street", interchange, 51.511510f, -0.090410f);
		// Monument's coordinates are rounded to three decimals, about 110 m in latitude per 0.001
		// degrees.
		MetroDbOperationHelper.createMetroStation(db, "Monument", "Monument", interchange, 51.513000f, -0.088000f);
		MetroDbOperationHelper.createMetroStation(db, "Tower Hill", "Tower Hill", interchange, 51.509970f, -0.076520f);


		// Edgware Road is given three line ids here and is not linked to the Bakerloo line by any
		// call in this file.
		interchange = new LinkedList<Integer>();
		interchange.add(circleLine);
		interchange.add(districtLine);
		interchange.add(hammersmithLine);
		MetroDbOperationHelper.createMetroStation(db, "Edgware Road", "Edgware Road", interchange, 51.520300f, -0.170120f);

		// Hammersmith joins four ids, including piccadillyLine, so it is the one station in this
		// file linking the Hammersmith & City and Piccadilly lines.
		interchange = new LinkedList<Integer>();
		interchange.add(circleLine);
		interchange.add(districtLine);
		interchange.add(hammersmithLine);
		interchange.add(piccadillyLine);
		MetroDbOperationHelper.createMetroStation(db, "Hammersmith", "Hammersmith", interchange, 51.492300f, -0.223600f);

		interchange = new LinkedList<Integer>();
		interchange.add(circleLine);
		interchange.add(districtLine);
		interchange.add(jubileeLine);
		MetroDbOperationHelper.createMetroStation(db, "Westminster", "Westminster", interchange, 51.501320f, -0.124840f);

		interchange = new LinkedList<Integer>();
		interchange.add(circleLine);
		interchange.add(districtLine);
		interchange.add(piccadillyLine);
		MetroDbOperationHelper.createMetroStation(db, "South Kensington", "South Kensington", interchange, 51.494090f, -0.174110f);

		// Six western stations share this Circle and Hammersmith & City list and receive no
		// District id. Their longitudes all fall between -0.226690 and -0.188720.
		interchange = new LinkedList<Integer>();
		interchange.add(circleLine);
		interchange.add(hammersmithLine);
		MetroDbOperationHelper.createMetroStation(db, "Goldhawk Road", "Goldhawk Road", interchange, 51.502000f, -0.226690f);
		MetroDbOperationHelper.createMetroStation(db, "Shepherd's Bush Market", "Shepherd's Bush Market", interchange, 51.505580f, -0.226350f);
		MetroDbOperationHelper.createMetroStation(db, "Wood Lane", "Wood Lane", interchange, 51.509670f, -0.224510f);
		MetroDbOperationHelper.createMetroStation(db, "Latimer Road", "Latimer Road", interchange, 51.513390f, -0.217770f);
		MetroDbOperationHelper.createMetroStation(db, "Ladbroke Grove", "Ladbroke Grove", interchange, 51.517450f, -0.210370f);
		MetroDbOperationHelper.createMetroStation(db, "Royal Oak", "Royal Oak", interchange, 51.519110f, -0.188720f);


		// Five stations share the Circle, Hammersmith & City and Metropolitan list. Moorgate,
		// although on the same run, gets its own list below because it adds northernLine.
		interchange = new LinkedList<Integer>();
		interchange.add(circleLine);
		interchange.add(hammersmithLine);
		interchange.add(metropolitanLine);
		MetroDbOperationHelper.createMetroStation(db, "Liverpool Street", "Liverpool Street", interchange, 51.517254f, -0.082595f);
		MetroDbOperationHelper.createMetroStation(db, "Barbican", "Barbican", interchange, 51.520280f, -0.097970f);
		MetroDbOperationHelper.createMetroStation(db, "Farringdon", "Farringdon", interchange, 51.520250f, -0.104890f);
		MetroDbOperationHelper.createMetroStation(db, "Euston Square", "Euston Square", interchange, 51.525600f, -0.135800f);
		MetroDbOperationHelper.createMetroStation(db, "Great Portland Street", "Great Portland Street", interchange, 51.523840f, -0.144240f);


		// This list repeats the previous three ids and adds northernLine. A fresh list is built
		// rather than appending to the previous one, so the five stations above keep only three
		// ids.
		interchange = new LinkedList<Integer>();
		interchange.add(circleLine);
		interchange.add(hammersmithLine);
		interchange.add(metropolitanLine);
		interchange.add(northernLine);
		MetroDbOperationHelper.createMetroStation(db, "Moorgate", "Moorgate", interchange, 51.518180f, -0.088300f);

		// King's Cross St. Pancras receives six ids, the largest list in the file. Removing any
		// line creation above would leave one of these add calls without its id.
		interchange = new LinkedList<Integer>();
		interchange.add(circleLine);
		interchange.add(hammersmithLine);
		interchange.add(metropolitanLine);
		interchange.add(northernLine);
		interchange.add(piccadillyLine);
		interchange.add(victoriaLine);
		// With six ids in one call, this is the station most useful as a cross-line link in the
		// data.
		MetroDbOperationHelper.createMetroStation(db, "King's Cross St. Pancras", "King's Cross St. Pancras", interchange, 51.530660f, -0.123170f);

		interchange = new LinkedList<Integer>();
		interchange.add(circleLine);
		interchange.add(metropolitanLine);
		MetroDbOperationHelper.createMetroStation(db, "Aldgate", "Aldgate", interchange, 51.514240f, -0.075660f);

		// Nine eastern stations from Whitechapel to Barking share the District and Hammersmith &
		// City ids; longitudes run from -0.059940 to 0.081080.
		interchange = new LinkedList<Integer>();
		interchange.add(districtLine);
		interchange.add(hammersmithLine);
		MetroDbOperationHelper.createMetroStation(db, "Whitechapel", "Whitechapel", interchange, 51.519520f, -0.059940f);
		MetroDbOperationHelper.createMetroStation(db, "Stepney Green", "Stepney Green", interchange, 51.521860f, -0.046570f);
		MetroDbOperationHelper.createMetroStation(db, "Mile End", "Mile End", interchange, 51.525120f, -0.033610f);
		MetroDbOperationHelper.createMetroStation(db, "Bow Road", "Bow Road", interchange, 51.526940f, -0.025100f);
		MetroDbOperationHelper.createMetroStation(db, "Bromley-by-Bow", "Bromley-by-Bow", interchange, 51.524840f, -0.011510f);
		MetroDbOperationHelper.createMetroStation(db, "Plaistow", "Plaistow", interchange, 51.531340f, 0.017480f);
		MetroDbOperationHelper.createMetroStation(db, "Upton Park", "Upton Park", interchange, 51.535340f, 0.035290f);
		MetroDbOperationHelper.createMetroStation(db, "East Ham", "East Ham", interchange, 51.538950f, 0.051210f);
		MetroDbOperationHelper.createMetroStation(db, "Barking", "Barking", interchange, 51.539320f, 0.081080f);

		// West Ham adds jubileeLine to the District and Hammersmith & City pair. Its longitude
		// 0.005080 puts it just east of the meridian.
		interchange = new LinkedList<Integer>();
		interchange.add(districtLine);
		interchange.add(hammersmithLine);
		interchange.add(jubileeLine);
		MetroDbOperationHelper.createMetroStation(db, "West Ham", "West Ham", interchange, 51.528140f, 0.005080f);


		// Five stations share the District and Piccadilly ids. Earl's Court's coordinates use five
		// decimals while the others use six; the stored floats are unaffected by the trailing
		// zeros.
		interchange = new LinkedList<Integer>();
		interchange.add(districtLine);
		interchange.add(piccadillyLine);
		MetroDbOperationHelper.createMetroStation(db, "Earl's Court", "Earl's Court", interchange, 51.49206f, -0.19335f);
		MetroDbOperationHelper.createMetroStation(db, "Barons Court", "Barons Court", interchange, 51.490310f, -0.213400f);
		MetroDbOperationHelper.createMetroStation(db, "Turnham Green", "Turnham Green", interchange, 51.495150f, -0.254530f);
		MetroDbOperationHelper.createMetroStation(db, "Acton Town", "Acton Town", interchange, 51.503060f, -0.280440f);
		MetroDbOperationHelper.createMetroStation(db, "Ealing Common", "Ealing Common", interchange, 51.510140f, -0.288240f);

		// Finchley Road and Wembley Park share the Jubilee and Metropolitan ids although they are
		// far apart (longitudes -0.179820 and -0.279240).
		interchange = new LinkedList<Integer>();
		interchange.add(jubileeLine);
		interchange.add(metropolitanLine);
		MetroDbOperationHelper.createMetroStation(db, "Finchley Road", "Finchley Road", interchange, 51.546830f, -0.179820f);
		MetroDbOperationHelper.createMetroStation(db, "Wembley Park", "Wembley Park", interchange, 51.563200f, -0.279240f);

		// London Bridge's five-decimal coordinates 51.50572, -0.08885 store the same floats as the
		// six-decimal forms ending in zero would.
		interchange = new LinkedList<Integer>();
		interchange.add(jubileeLine);
		interchange.add(northernLine);
		MetroDbOperationHelper.createMetroStation(db, "London Bridge", "London Bridge", interchange, 51.50572f, -0.08885f);

		// Green Park joins three lines: Jubilee, Piccadilly and Victoria.
		interchange = new LinkedList<Integer>();
		interchange.add(jubileeLine);
		interchange.add(piccadillyLine);
		interchange.add(victoriaLine);
		MetroDbOperationHelper.createMetroStation(db, "Green Park", "Green Park", interchange, 51.506950f, -0.142760f);

		// Seven stations from Rayners Lane to Uxbridge share the Metropolitan and Piccadilly ids.
		// Uxbridge at -0.477930 is the western end of this group.
		interchange = new LinkedList<Integer>();
		interchange.add(metropolitanLine);
		interchange.add(piccadillyLine);
		MetroDbOperationHelper.createMetroStation(db, "Rayners Lane", "Rayners Lane", interchange, 51.575150f, -0.371110f);
		MetroDbOperationHelper.createMetroStation(db, "Eastcote", "Eastcote", interchange, 51.576510f, -0.397350f);
		MetroDbOperationHelper.createMetroStation(db, "Ruislip Manor", "Ruislip Manor", interchange, 51.573200f, -0.412950f);
		MetroDbOperationHelper.createMetroStation(db, "Ruislip", "Ruislip", interchange, 51.571350f, -0.421880f);
		MetroDbOperationHelper.createMetroStation(db, "Ickenham", "Ickenham", interchange, 51.561990f, -0.441980f);
		MetroDbOperationHelper.createMetroStation(db, "Hillingdon", "Hillingdon", interchange, 51.553710f, -0.449810f);
		MetroDbOperationHelper.createMetroStation(db, "Uxbridge", "Uxbridge", interchange, 51.546570f, -0.477930f);

		// Leicester Square links the Northern and Piccadilly lines; Piccadilly Circus, created
		// earlier, links Bakerloo and Piccadilly instead.
		interchange = new LinkedList<Integer>();
		interchange.add(northernLine);
		interchange.add(piccadillyLine);
		MetroDbOperationHelper.createMetroStation(db, "Leicester Square", "Leicester Square", interchange, 51.511390f, -0.128400f);

		// Euston, Warren Street and Stockwell share the Northern and Victoria ids. Euston's
		// coordinates 51.5284, -0.1331 use only four decimals, so its point is coarse to about
		// 0.0001 degrees, roughly 11 m in latitude.
		interchange = new LinkedList<Integer>();
		interchange.add(northernLine);
		interchange.add(victoriaLine);
		MetroDbOperationHelper.createMetroStation(db, "Euston", "Euston", interchange, 51.5284f, -0.1331f);
		MetroDbOperationHelper.createMetroStation(db, "Warren Street", "Warren Street", interchange, 51.524950f, -0.138300f);
		MetroDbOperationHelper.createMetroStation(db, "Stockwell", "Stockwell", interchange, 51.472180f, -0.122620f);


		// The last group; after it init returns with every line id used at least once.
		interchange = new LinkedList<Integer>();
		interchange.add(piccadillyLine);
		interchange.add(victoriaLine);
		MetroDbOperationHelper.createMetroStation(db, "Finsbury Park", "Finsbury Park", interchange, 51.564160f, -0.106800f);
	}

	/**
	 * Returns a constant that does not depend on anything init writes, so changing the data above
	 * does not change this value by itself.
	 */
	@Override
	public int getDatabaseVersion() {
		return 27;
	}
}
