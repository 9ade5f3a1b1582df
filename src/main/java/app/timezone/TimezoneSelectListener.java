/*
 * Builds and shows a full-screen picker of time zone identifiers each time the attached view is
 * clicked. Each click creates a new IconSettingsPage, collects a fixed list of zone ID strings,
 * wraps each one in a TimezoneItem and stores that list on the panel. It then builds a container
 * below the status bar and header that holds a vertical RecyclerView, fed by a TimezoneAdapter
 * given the items and this listener's mode. The panel's cities, listView, layoutManager and
 * listAdapter fields carry this state between steps, and the page is shown under the "CITY_LIST"
 * tag only after every view is attached.
 */
package app.timezone;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.internal.m_2;
import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.R;
import com.elbelix.epicthemeslauncher.widget.managers.worldclock.WrapContentLinearLayoutManager;

import app.base.ActionClickListener;
import app.dock.IconSettingsPage;
import app.launcher.LauncherUtils;
import launcher.layout.DividerDecoration;

import java.util.ArrayList;

/**
 * Listener to show the Timezone list to select the timezones needed.
 */
public final class TimezoneSelectListener implements View.OnClickListener {

	/**
	 * Set once in the constructor and passed unchanged to each TimezoneAdapter this listener
	 * creates, so every list opened from one listener shares the same mode.
	 */
	public final int mode;

	/**
	 * Any int is accepted; no range is checked here.
	 */
	public TimezoneSelectListener(int mode) {
		this.mode = mode;
	}

	/**
	 * The clicked view v is never read. Each click rebuilds the panel, the ID list and the adapter
	 * from scratch, so two clicks give two separate panels rather than reusing the first.
	 */
	@Override
	public final void onClick(View v) {
		// init() runs before any panel field such as context, height, rootView or backButton is
		// read below.
		IconSettingsPage timezoneListPanel = new IconSettingsPage(1);
		timezoneListPanel.init();
		// The new panel becomes the launcher's active dialog before the list is built.
		Launcher.instance.activeDialog = timezoneListPanel;
		// items holds the TimezoneItem wrappers handed to the adapter, and tzIds holds the raw
		// strings in the order they are appended.
		ArrayList<TimezoneItem> items = new ArrayList<>();
		ArrayList<String> tzIds = new ArrayList<>();
		// The first five IDs are appended one at a time with add, and the order of appends here is
		// the order of entries in the list the adapter receives.
		tzIds.add("ACT");
		tzIds.add("AET");
		tzIds.add("AGT");
		tzIds.add("ART");
		tzIds.add("AST");
		// From here on the IDs go to m_2.v four per call, with tzIds as the first argument. Across
		// the whole list they appear in case-sensitive string order, so short upper-case aliases
		// such as CTT come before Canada/Atlantic, and Etc/GMT+10 comes right after Etc/GMT+1.
		m_2.v(tzIds, "Africa/Abidjan", "Africa/Accra", "Africa/Addis_Ababa", "Africa/Algiers");
		m_2.v(tzIds, "Africa/Asmara", "Africa/Asmera", "Africa/Bamako", "Africa/Bangui");
		m_2.v(tzIds, "Africa/Banjul", "Africa/Bissau", "Africa/Blantyre", "Africa/Brazzaville");
		m_2.v(tzIds, "Africa/Bujumbura", "Africa/Cairo", "Africa/Casablanca", "Africa/Ceuta");
		m_2.v(tzIds, "Africa/Conakry", "Africa/Dakar", "Africa/Dar_es_Salaam", "Africa/Djibouti");
		m_2.v(tzIds, "Africa/Douala", "Africa/El_Aaiun", "Africa/Freetown", "Africa/Gaborone");
		m_2.v(tzIds, "Africa/Harare", "Africa/Johannesburg", "Africa/Juba", "Africa/Kampala");
		m_2.v(tzIds, "Africa/Khartoum", "Africa/Kigali", "Africa/Kinshasa", "Africa/Lagos");
		m_2.v(tzIds, "Africa/Libreville", "Africa/Lome", "Africa/Luanda", "Africa/Lubumbashi");
		m_2.v(tzIds, "Africa/Lusaka", "Africa/Malabo", "Africa/Maputo", "Africa/Maseru");
		m_2.v(tzIds, "Africa/Mbabane", "Africa/Mogadishu", "Africa/Monrovia", "Africa/Nairobi");
		m_2.v(tzIds, "Africa/Ndjamena", "Africa/Niamey", "Africa/Nouakchott", "Africa/Ouagadougou");
		m_2.v(tzIds, "Africa/Porto-Novo", "Africa/Sao_Tome", "Africa/Timbuktu", "Africa/Tripoli");
		// Region prefixes run into one another within a single call; here the Africa entries end
		// and America begins.
		m_2.v(tzIds, "Africa/Tunis", "Africa/Windhoek", "America/Adak", "America/Anchorage");
		m_2.v(tzIds, "America/Anguilla", "America/Antigua", "America/Araguaina", "America/Argentina/Buenos_Aires");
		m_2.v(tzIds, "America/Argentina/Catamarca", "America/Argentina/ComodRivadavia", "America/Argentina/Cordoba", "America/Argentina/Jujuy");
		m_2.v(tzIds, "America/Argentina/La_Rioja", "America/Argentina/Mendoza", "America/Argentina/Rio_Gallegos", "America/Argentina/Salta");
		m_2.v(tzIds, "America/Argentina/San_Juan", "America/Argentina/San_Luis", "America/Argentina/Tucuman", "America/Argentina/Ushuaia");
		m_2.v(tzIds, "America/Aruba", "America/Asuncion", "America/Atikokan", "America/Atka");
		m_2.v(tzIds, "America/Bahia", "America/Bahia_Banderas", "America/Barbados", "America/Belem");
		m_2.v(tzIds, "America/Belize", "America/Blanc-Sablon", "America/Boa_Vista", "America/Bogota");
		m_2.v(tzIds, "America/Boise", "America/Buenos_Aires", "America/Cambridge_Bay", "America/Campo_Grande");
		m_2.v(tzIds, "America/Cancun", "America/Caracas", "America/Catamarca", "America/Cayenne");
		m_2.v(tzIds, "America/Cayman", "America/Chicago", "America/Chihuahua", "America/Ciudad_Juarez");
		m_2.v(tzIds, "America/Coral_Harbour", "America/Cordoba", "America/Costa_Rica", "America/Creston");
		m_2.v(tzIds, "America/Cuiaba", "America/Curacao", "America/Danmarkshavn", "America/Dawson");
		m_2.v(tzIds, "America/Dawson_Creek", "America/Denver", "America/Detroit", "America/Dominica");
		m_2.v(tzIds, "America/Edmonton", "America/Eirunepe", "America/El_Salvador", "America/Ensenada");
		m_2.v(tzIds, "America/Fort_Nelson", "America/Fort_Wayne", "America/Fortaleza", "America/Glace_Bay");
		m_2.v(tzIds, "America/Godthab", "America/Goose_Bay", "America/Grand_Turk", "America/Grenada");
		m_2.v(tzIds, "America/Guadeloupe", "America/Guatemala", "America/Guayaquil", "America/Guyana");
		m_2.v(tzIds, "America/Halifax", "America/Havana", "America/Hermosillo", "America/Indiana/Indianapolis");
		m_2.v(tzIds, "America/Indiana/Knox", "America/Indiana/Marengo", "America/Indiana/Petersburg", "America/Indiana/Tell_City");
		m_2.v(tzIds, "America/Indiana/Vevay", "America/Indiana/Vincennes", "America/Indiana/Winamac", "America/Indianapolis");
		m_2.v(tzIds, "America/Inuvik", "America/Iqaluit", "America/Jamaica", "America/Jujuy");
		m_2.v(tzIds, "America/Juneau", "America/Kentucky/Louisville", "America/Kentucky/Monticello", "America/Knox_IN");
		m_2.v(tzIds, "America/Kralendijk", "America/La_Paz", "America/Lima", "America/Los_Angeles");
		m_2.v(tzIds, "America/Louisville", "America/Lower_Princes", "America/Maceio", "America/Managua");
		m_2.v(tzIds, "America/Manaus", "America/Marigot", "America/Martinique", "America/Matamoros");
		m_2.v(tzIds, "America/Mazatlan", "America/Mendoza", "America/Menominee", "America/Merida");
		m_2.v(tzIds, "America/Metlakatla", "America/Mexico_City", "America/Miquelon", "America/Moncton");
		m_2.v(tzIds, "America/Monterrey", "America/Montevideo", "America/Montreal", "America/Montserrat");
		m_2.v(tzIds, "America/Nassau", "America/New_York", "America/Nipigon", "America/Nome");
		m_2.v(tzIds, "America/Noronha", "America/North_Dakota/Beulah", "America/North_Dakota/Center", "America/North_Dakota/New_Salem");
		m_2.v(tzIds, "America/Nuuk", "America/Ojinaga", "America/Panama", "America/Pangnirtung");
		m_2.v(tzIds, "America/Paramaribo", "America/Phoenix", "America/Port-au-Prince", "America/Port_of_Spain");
		m_2.v(tzIds, "America/Porto_Acre", "America/Porto_Velho", "America/Puerto_Rico", "America/Punta_Arenas");
		m_2.v(tzIds, "America/Rainy_River", "America/Rankin_Inlet", "America/Recife", "America/Regina");
		m_2.v(tzIds, "America/Resolute", "America/Rio_Branco", "America/Rosario", "America/Santa_Isabel");
		m_2.v(tzIds, "America/Santarem", "America/Santiago", "America/Santo_Domingo", "America/Sao_Paulo");
		m_2.v(tzIds, "America/Scoresbysund", "America/Shiprock", "America/Sitka", "America/St_Barthelemy");
		m_2.v(tzIds, "America/St_Johns", "America/St_Kitts", "America/St_Lucia", "America/St_Thomas");
		m_2.v(tzIds, "America/St_Vincent", "America/Swift_Current", "America/Tegucigalpa", "America/Thule");
		m_2.v(tzIds, "America/Thunder_Bay", "America/Tijuana", "America/Toronto", "America/Tortola");
		m_2.v(tzIds, "America/Vancouver", "America/Virgin", "America/Whitehorse", "America/Winnipeg");
		m_2.v(tzIds, "America/Yakutat", "America/Yellowknife", "Antarctica/Casey", "Antarctica/Davis");
		m_2.v(tzIds, "Antarctica/DumontDUrville", "Antarctica/Macquarie", "Antarctica/Mawson", "Antarctica/McMurdo");
		m_2.v(tzIds, "Antarctica/Palmer", "Antarctica/Rothera", "Antarctica/South_Pole", "Antarctica/Syowa");
		m_2.v(tzIds, "Antarctica/Troll", "Antarctica/Vostok", "Arctic/Longyearbyen", "Asia/Aden");
		m_2.v(tzIds, "Asia/Almaty", "Asia/Amman", "Asia/Anadyr", "Asia/Aqtau");
		m_2.v(tzIds, "Asia/Aqtobe", "Asia/Ashgabat", "Asia/Ashkhabad", "Asia/Atyrau");
		m_2.v(tzIds, "Asia/Baghdad", "Asia/Bahrain", "Asia/Baku", "Asia/Bangkok");
		m_2.v(tzIds, "Asia/Barnaul", "Asia/Beirut", "Asia/Bishkek", "Asia/Brunei");
		// Alias spellings such as Asia/Calcutta and Asia/Kolkata are distinct strings, so each one
		// becomes its own entry in the list.
		m_2.v(tzIds, "Asia/Calcutta", "Asia/Chita", "Asia/Choibalsan", "Asia/Chongqing");
		m_2.v(tzIds, "Asia/Chungking", "Asia/Colombo", "Asia/Dacca", "Asia/Damascus");
		m_2.v(tzIds, "Asia/Dhaka", "Asia/Dili", "Asia/Dubai", "Asia/Dushanbe");
		m_2.v(tzIds, "Asia/Famagusta", "Asia/Gaza", "Asia/Harbin", "Asia/Hebron");
		m_2.v(tzIds, "Asia/Ho_Chi_Minh", "Asia/Hong_Kong", "Asia/Hovd", "Asia/Irkutsk");
		m_2.v(tzIds, "Asia/Istanbul", "Asia/Jakarta", "Asia/Jayapura", "Asia/Jerusalem");
		m_2.v(tzIds, "Asia/Kabul", "Asia/Kamchatka", "Asia/Karachi", "Asia/Kashgar");
		m_2.v(tzIds, "Asia/Kathmandu", "Asia/Katmandu", "Asia/Khandyga", "Asia/Kolkata");
		m_2.v(tzIds, "Asia/Krasnoyarsk", "Asia/Kuala_Lumpur", "Asia/Kuching", "Asia/Kuwait");
		m_2.v(tzIds, "Asia/Macao", "Asia/Macau", "Asia/Magadan", "Asia/Makassar");
		m_2.v(tzIds, "Asia/Manila", "Asia/Muscat", "Asia/Nicosia", "Asia/Novokuznetsk");
		m_2.v(tzIds, "Asia/Novosibirsk", "Asia/Omsk", "Asia/Oral", "Asia/Phnom_Penh");
		m_2.v(tzIds, "Asia/Pontianak", "Asia/Pyongyang", "Asia/Qatar", "Asia/Qostanay");
		m_2.v(tzIds, "Asia/Qyzylorda", "Asia/Rangoon", "Asia/Riyadh", "Asia/Saigon");
		m_2.v(tzIds, "Asia/Sakhalin", "Asia/Samarkand", "Asia/Seoul", "Asia/Shanghai");
		m_2.v(tzIds, "Asia/Singapore", "Asia/Srednekolymsk", "Asia/Taipei", "Asia/Tashkent");
		m_2.v(tzIds, "Asia/Tbilisi", "Asia/Tehran", "Asia/Tel_Aviv", "Asia/Thimbu");
		m_2.v(tzIds, "Asia/Thimphu", "Asia/Tokyo", "Asia/Tomsk", "Asia/Ujung_Pandang");
		m_2.v(tzIds, "Asia/Ulaanbaatar", "Asia/Ulan_Bator", "Asia/Urumqi", "Asia/Ust-Nera");
		m_2.v(tzIds, "Asia/Vientiane", "Asia/Vladivostok", "Asia/Yakutsk", "Asia/Yangon");
		m_2.v(tzIds, "Asia/Yekaterinburg", "Asia/Yerevan", "Atlantic/Azores", "Atlantic/Bermuda");
		m_2.v(tzIds, "Atlantic/Canary", "Atlantic/Cape_Verde", "Atlantic/Faeroe", "Atlantic/Faroe");
		m_2.v(tzIds, "Atlantic/Jan_Mayen", "Atlantic/Madeira", "Atlantic/Reykjavik", "Atlantic/South_Georgia");
		m_2.v(tzIds, "Atlantic/St_Helena", "Atlantic/Stanley", "Australia/ACT", "Australia/Adelaide");
		m_2.v(tzIds, "Australia/Brisbane", "Australia/Broken_Hill", "Australia/Canberra", "Australia/Currie");
		m_2.v(tzIds, "Australia/Darwin", "Australia/Eucla", "Australia/Hobart", "Australia/LHI");
		m_2.v(tzIds, "Australia/Lindeman", "Australia/Lord_Howe", "Australia/Melbourne", "Australia/NSW");
		m_2.v(tzIds, "Australia/North", "Australia/Perth", "Australia/Queensland", "Australia/South");
		m_2.v(tzIds, "Australia/Sydney", "Australia/Tasmania", "Australia/Victoria", "Australia/West");
		m_2.v(tzIds, "Australia/Yancowinna", "BET", "BST", "Brazil/Acre");
		m_2.v(tzIds, "Brazil/DeNoronha", "Brazil/East", "Brazil/West", "CAT");
		m_2.v(tzIds, "CET", "CNT", "CST", "CST6CDT");
		m_2.v(tzIds, "CTT", "Canada/Atlantic", "Canada/Central", "Canada/East-Saskatchewan");
		m_2.v(tzIds, "Canada/Eastern", "Canada/Mountain", "Canada/Newfoundland", "Canada/Pacific");
		m_2.v(tzIds, "Canada/Saskatchewan", "Canada/Yukon", "Chile/Continental", "Chile/EasterIsland");
		m_2.v(tzIds, "Cuba", "EAT", "ECT", "EET");
		m_2.v(tzIds, "EST", "EST5EDT", "Egypt", "Eire");
		// The Etc/GMT entries with signs are kept as plain strings; nothing in this method reads
		// the offsets in them.
		m_2.v(tzIds, "Etc/GMT", "Etc/GMT+0", "Etc/GMT+1", "Etc/GMT+10");
		m_2.v(tzIds, "Etc/GMT+11", "Etc/GMT+12", "Etc/GMT+2", "Etc/GMT+3");
		m_2.v(tzIds, "Etc/GMT+4", "Etc/GMT+5", "Etc/GMT+6", "Etc/GMT+7");
		m_2.v(tzIds, "Etc/GMT+8", "Etc/GMT+9", "Etc/GMT-0", "Etc/GMT-1");
		m_2.v(tzIds, "Etc/GMT-10", "Etc/GMT-11", "Etc/GMT-12", "Etc/GMT-13");
		m_2.v(tzIds, "Etc/GMT-14", "Etc/GMT-2", "Etc/GMT-3", "Etc/GMT-4");
		m_2.v(tzIds, "Etc/GMT-5", "Etc/GMT-6", "Etc/GMT-7", "Etc/GMT-8");
		m_2.v(tzIds, "Etc/GMT-9", "Etc/GMT0", "Etc/Greenwich", "Etc/UCT");
		m_2.v(tzIds, "Etc/UTC", "Etc/Universal", "Etc/Zulu", "Europe/Amsterdam");
		m_2.v(tzIds, "Europe/Andorra", "Europe/Astrakhan", "Europe/Athens", "Europe/Belfast");
		m_2.v(tzIds, "Europe/Belgrade", "Europe/Berlin", "Europe/Bratislava", "Europe/Brussels");
		m_2.v(tzIds, "Europe/Bucharest", "Europe/Budapest", "Europe/Busingen", "Europe/Chisinau");
		m_2.v(tzIds, "Europe/Copenhagen", "Europe/Dublin", "Europe/Gibraltar", "Europe/Guernsey");
		m_2.v(tzIds, "Europe/Helsinki", "Europe/Isle_of_Man", "Europe/Istanbul", "Europe/Jersey");
		m_2.v(tzIds, "Europe/Kaliningrad", "Europe/Kiev", "Europe/Kirov", "Europe/Kyiv");
		m_2.v(tzIds, "Europe/Lisbon", "Europe/Ljubljana", "Europe/London", "Europe/Luxembourg");
		m_2.v(tzIds, "Europe/Madrid", "Europe/Malta", "Europe/Mariehamn", "Europe/Minsk");
		m_2.v(tzIds, "Europe/Monaco", "Europe/Moscow", "Europe/Nicosia", "Europe/Oslo");
		m_2.v(tzIds, "Europe/Paris", "Europe/Podgorica", "Europe/Prague", "Europe/Riga");
		m_2.v(tzIds, "Europe/Rome", "Europe/Samara", "Europe/San_Marino", "Europe/Sarajevo");
		m_2.v(tzIds, "Europe/Saratov", "Europe/Simferopol", "Europe/Skopje", "Europe/Sofia");
		m_2.v(tzIds, "Europe/Stockholm", "Europe/Tallinn", "Europe/Tirane", "Europe/Tiraspol");
		m_2.v(tzIds, "Europe/Ulyanovsk", "Europe/Uzhgorod", "Europe/Vaduz", "Europe/Vatican");
		m_2.v(tzIds, "Europe/Vienna", "Europe/Vilnius", "Europe/Volgograd", "Europe/Warsaw");
		m_2.v(tzIds, "Europe/Zagreb", "Europe/Zaporozhye", "Europe/Zurich", "Factory");
		m_2.v(tzIds, "GB", "GB-Eire", "GMT", "GMT0");
		m_2.v(tzIds, "Greenwich", "HST", "Hongkong", "IET");
		m_2.v(tzIds, "IST", "Iceland", "Indian/Antananarivo", "Indian/Chagos");
		m_2.v(tzIds, "Indian/Christmas", "Indian/Cocos", "Indian/Comoro", "Indian/Kerguelen");
		m_2.v(tzIds, "Indian/Mahe", "Indian/Maldives", "Indian/Mauritius", "Indian/Mayotte");
		m_2.v(tzIds, "Indian/Reunion", "Iran", "Israel", "JST");
		m_2.v(tzIds, "Jamaica", "Japan", "Kwajalein", "Libya");
		m_2.v(tzIds, "MET", "MIT", "MST", "MST7MDT");
		m_2.v(tzIds, "Mexico/BajaNorte", "Mexico/BajaSur", "Mexico/General", "NET");
		m_2.v(tzIds, "NST", "NZ", "NZ-CHAT", "Navajo");
		m_2.v(tzIds, "PLT", "PNT", "PRC", "PRT");
		m_2.v(tzIds, "PST", "PST8PDT", "Pacific/Apia", "Pacific/Auckland");
		m_2.v(tzIds, "Pacific/Bougainville", "Pacific/Chatham", "Pacific/Chuuk", "Pacific/Easter");
		m_2.v(tzIds, "Pacific/Efate", "Pacific/Enderbury", "Pacific/Fakaofo", "Pacific/Fiji");
		m_2.v(tzIds, "Pacific/Funafuti", "Pacific/Galapagos", "Pacific/Gambier", "Pacific/Guadalcanal");
		m_2.v(tzIds, "Pacific/Guam", "Pacific/Honolulu", "Pacific/Johnston", "Pacific/Kanton");
		m_2.v(tzIds, "Pacific/Kiritimati", "Pacific/Kosrae", "Pacific/Kwajalein", "Pacific/Majuro");
		m_2.v(tzIds, "Pacific/Marquesas", "Pacific/Midway", "Pacific/Nauru", "Pacific/Niue");
		m_2.v(tzIds, "Pacific/Norfolk", "Pacific/Noumea", "Pacific/Pago_Pago", "Pacific/Palau");
		m_2.v(tzIds, "Pacific/Pitcairn", "Pacific/Pohnpei", "Pacific/Ponape", "Pacific/Port_Moresby");
		m_2.v(tzIds, "Pacific/Rarotonga", "Pacific/Saipan", "Pacific/Samoa", "Pacific/Tahiti");
		m_2.v(tzIds, "Pacific/Tarawa", "Pacific/Tongatapu", "Pacific/Truk", "Pacific/Wake");
		m_2.v(tzIds, "Pacific/Wallis", "Pacific/Yap", "Poland", "Portugal");
		m_2.v(tzIds, "ROC", "ROK", "SST", "Singapore");
		m_2.v(tzIds, "SystemV/AST4", "SystemV/AST4ADT", "SystemV/CST6", "SystemV/CST6CDT");
		m_2.v(tzIds, "SystemV/EST5", "SystemV/EST5EDT", "SystemV/HST10", "SystemV/MST7");
		m_2.v(tzIds, "SystemV/MST7MDT", "SystemV/PST8", "SystemV/PST8PDT", "SystemV/YST9");
		m_2.v(tzIds, "SystemV/YST9YDT", "Turkey", "UCT", "US/Alaska");
		m_2.v(tzIds, "US/Aleutian", "US/Arizona", "US/Central", "US/East-Indiana");
		m_2.v(tzIds, "US/Eastern", "US/Hawaii", "US/Indiana-Starke", "US/Michigan");
		m_2.v(tzIds, "US/Mountain", "US/Pacific", "US/Pacific-New", "US/Samoa");
		m_2.v(tzIds, "UTC", "Universal", "VST", "W-SU");
		// The last two IDs are appended one at a time with add.
		tzIds.add("WET");
		tzIds.add("Zulu");
		// One TimezoneItem is made per string with no filtering or de-duplication, so items ends
		// up the same size as tzIds and in the same order.
		for (String tzId : tzIds) {
			items.add(new TimezoneItem(tzId));
		}
		// The built list is stored on the panel before any views are made, because the adapter
		// further down reads it back through cities and not through the local variable.
		timezoneListPanel.cities = items;
		// This container is as wide as its parent and exactly as tall as the panel's height field.
		RelativeLayout view = new RelativeLayout(timezoneListPanel.context);
		view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, timezoneListPanel.height));
		// The container is pushed down by the status bar plus header height so the list starts
		// below the title area; for example, a 60 px status bar and a 150 px header place its top
		// at y = 210.
		view.setY(timezoneListPanel.statusBarHeight + timezoneListPanel.headerHeight);
		// Attaching the container to rootView is what makes the list part of the page that
		// showPage later displays.
		timezoneListPanel.rootView.addView(view);
		// The panel is set as the active dialog a second time, now that its container is attached.
		Launcher.instance.activeDialog = timezoneListPanel;
		// The vertical wrapper fills the container and is the direct parent of the RecyclerView.
		LinearLayout listWrapper = new LinearLayout(timezoneListPanel.context);
		listWrapper.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		listWrapper.setOrientation(LinearLayout.VERTICAL);
		view.addView(listWrapper);
		// The title text comes from the select_cities string resource in the panel's context.
		timezoneListPanel.setTitle(timezoneListPanel.context.getResources().getString(R.string.select_cities));
		// The back button hands the panel and the code 29 to ActionClickListener; this method does
		// nothing else when back is pressed.
		timezoneListPanel.backButton.setOnClickListener(new ActionClickListener(timezoneListPanel, 29));
		// The RecyclerView is kept in the panel's listView field, so every later use has to
		// cast it back to RecyclerView.
		timezoneListPanel.listView = new RecyclerView(timezoneListPanel.context, null);
		// The RecyclerView gets the same height as the container, and ALIGN_PARENT_LEFT pins it to
		// the left edge.
		RelativeLayout.LayoutParams recyclerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, timezoneListPanel.height);
		recyclerParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		((RecyclerView) timezoneListPanel.listView).setLayoutParams(recyclerParams);
		((RecyclerView) timezoneListPanel.listView).setVerticalScrollBarEnabled(false);
		// The RecyclerView has to be inside the wrapper before the page is shown, otherwise the
		// list would not appear in rootView.
		listWrapper.addView((RecyclerView) timezoneListPanel.listView);
		// The layout manager is kept in the panel's layoutManager field and then cast back to its concrete
		// types where it is needed. Its orientation is vertical to match a single scrolling column
		// of zones.
		timezoneListPanel.layoutManager = new WrapContentLinearLayoutManager(RecyclerView.VERTICAL);
		((LinearLayoutManager) timezoneListPanel.layoutManager).setOrientation(RecyclerView.VERTICAL);
		((RecyclerView) timezoneListPanel.listView).setLayoutManager((WrapContentLinearLayoutManager) timezoneListPanel.layoutManager);
		// The adapter is handed the list stored in cities, which is the same items list built
		// above. It also receives this listener's mode, which is the only place mode is used in
		// this class.
		timezoneListPanel.listAdapter = new TimezoneAdapter((ArrayList<TimezoneItem>) timezoneListPanel.cities, mode);
		((RecyclerView) timezoneListPanel.listView).setAdapter((TimezoneAdapter) timezoneListPanel.listAdapter);
		// Rows are separated by a DividerDecoration whose drawable is the
		// custom_divider_cc_applist resource, loaded through the panel's context.
		DividerDecoration dividerDecoration = new DividerDecoration(timezoneListPanel.context);
		dividerDecoration.setDrawable(timezoneListPanel.context.getResources().getDrawable(R.drawable.custom_divider_cc_applist));
		((RecyclerView) timezoneListPanel.listView).addItemDecoration(dividerDecoration);
		// Showing the page is the final step, so the title, back button, adapter and dividers are
		// all in place before the "CITY_LIST" page becomes visible.
		LauncherUtils.showPage(timezoneListPanel.rootView, "CITY_LIST");
	}
}
