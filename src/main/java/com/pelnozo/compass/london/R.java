package com.pelnozo.compass.london;

public final class R {
    public static final class attr {
    }
    public static final class bool {
        public static final int ga_autoActivityTracking=0x7f050000;
        public static final int ga_debug=0x7f050002;
        public static final int ga_reportUncaughtExceptions=0x7f050001;
    }
    public static final class color {
        public static final int error_color=0x7f060000;
    }
    public static final class dimen {
        public static final int lineFontSize=0x7f070000;
    }
    public static final class drawable {
        public static final int aboutlogo=0x7f020000;
        public static final int almaty_metro=0x7f020001;
        public static final int autoservice=0x7f020002;
        public static final int cinema=0x7f020003;
        public static final int club=0x7f020004;
        public static final int compass=0x7f020005;
        public static final int donation=0x7f020006;
        public static final int exit=0x7f020007;
        public static final int facebook=0x7f020008;
        public static final int fitness=0x7f020009;
        public static final int gps=0x7f02000a;
        public static final int gsm=0x7f02000b;
        public static final int icon=0x7f02000c;
        public static final int info=0x7f02000d;
        public static final int kiev_metro=0x7f02000e;
        public static final int kofein=0x7f02000f;
        public static final int linkedin=0x7f020010;
        public static final int logo=0x7f020011;
        public static final int london_logo=0x7f020012;
        public static final int london_tube=0x7f020013;
        public static final int map=0x7f020014;
        public static final int mcdonalds=0x7f020015;
        public static final int medicine=0x7f020016;
        public static final int moscow_logo=0x7f020017;
        public static final int moscow_metro=0x7f020018;
        public static final int myspace=0x7f020019;
        public static final int newyork_logo=0x7f02001a;
        public static final int newyork_subway=0x7f02001b;
        public static final int others=0x7f02001c;
        public static final int reg_background=0x7f02001d;
        public static final int restaurant=0x7f02001e;
        public static final int share=0x7f02001f;
        public static final int shop=0x7f020020;
        public static final int spb_logo=0x7f020021;
        public static final int spb_metro=0x7f020022;
        public static final int star=0x7f020023;
        public static final int taxi=0x7f020024;
        public static final int twitter=0x7f020025;
        public static final int vk=0x7f020026;
        public static final int warning=0x7f020027;
        public static final int wifi=0x7f020028;
    }
    public static final class id {
        public static final int buttonBack=0x7f090018;
        public static final int buttonClose=0x7f090001;
        public static final int buttonFinish=0x7f090023;
        public static final int buttonLater=0x7f090004;
        public static final int buttonNext=0x7f090019;
        public static final int buttonNo=0x7f090005;
        public static final int buttonPurchase=0x7f09000a;
        public static final int buttonYes=0x7f090003;
        public static final int checkboxDontShow=0x7f090002;
        public static final int datePicker=0x7f090016;
        public static final int distanceTextView=0x7f090011;
        public static final int editTextAddress=0x7f090014;
        public static final int editTextPhone=0x7f090021;
        public static final int feedbackTextView=0x01010000;
        public static final int label=0x7f09000e;
        public static final int layoutPurchase=0x7f090009;
        public static final int mainLinearLayout=0x7f09000c;
        public static final int mapImageView=0x7f09000f;
        public static final int metroLineView=0x7f09000b;
        public static final int metroLinesView=0x7f090012;
        public static final int metroListTextView=0x01010002;
        public static final int metroListView=0x7f090008;
        public static final int metroView=0x7f090007;
        public static final int nameTextView=0x7f09000d;
        public static final int spinnerCarClass=0x7f090017;
        public static final int spinnerMode=0x7f090006;
        public static final int spinnerNearestMetro=0x7f090013;
        public static final int startMessageTextView=0x01010001;
        public static final int taxiImageView=0x7f090010;
        public static final int textViewCarClass=0x7f09001d;
        public static final int textViewConfirmationError=0x7f090022;
        public static final int textViewDateTime=0x7f09001c;
        public static final int textViewDemoOrFull=0x7f090000;
        public static final int textViewFromAddress=0x7f09001b;
        public static final int textViewFromMetro=0x7f09001a;
        public static final int textViewPhoneError=0x7f090020;
        public static final int textViewToAddress=0x7f09001f;
        public static final int textViewToMetro=0x7f09001e;
        public static final int timePicker=0x7f090015;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int dialog_checkbox=0x7f030001;
        public static final int download_world_compass_dialog=0x7f030002;
        public static final int feedback_dialog=0x7f030003;
        public static final int main=0x7f030004;
        public static final int metrolinerow=0x7f030005;
        public static final int metrostationrow=0x7f030006;
        public static final int taxi_from_address=0x7f030007;
        public static final int taxi_order_confirm=0x7f030008;
        public static final int taxi_to_address=0x7f030009;
    }
    public static final class string {
        public static final int about_application=0x7f040013;
        public static final int address=0x7f040030;
        public static final int also_other_cities=0x7f04004e;
        public static final int app_key=0x7f040004;
        public static final int app_name=0x7f040001;
        public static final int app_namespace=0x7f040002;
        public static final int app_version=0x7f040003;
        public static final int attention=0x7f04001b;
        public static final int author=0x7f040006;
        public static final int autoservice=0x7f040058;
        public static final int back=0x7f040043;
        public static final int bad_compass_accuracy=0x7f04001c;
        public static final int business=0x7f040036;
        public static final int cafe_and_restaurants=0x7f040051;
        public static final int car_class=0x7f040033;
        public static final int cinema=0x7f040055;
        public static final int clarify_by_phone=0x7f04003e;
        public static final int close=0x7f040029;
        public static final int club=0x7f04005a;
        public static final int comfort=0x7f040035;
        public static final int congratulations=0x7f040047;
        public static final int copy_to_clipboard=0x7f040041;
        public static final int date=0x7f040032;
        public static final int date_time=0x7f04003a;
        public static final int demo_version=0x7f04004b;
        public static final int do_nothing=0x7f040012;
        public static final int do_you_want_to_donate=0x7f040016;
        public static final int donate=0x7f040015;
        public static final int dont_show_anymore=0x7f04001d;
        public static final int econom=0x7f040034;
        public static final int email=0x7f040007;
        public static final int enable_navigation=0x7f040011;
        public static final int exit=0x7f040014;
        public static final int finish=0x7f040045;
        public static final int fitness=0x7f040057;
        public static final int free_wifi=0x7f04005b;
        public static final int full_metro_station_names=0x7f04001f;
        public static final int full_version=0x7f04004a;
        public static final int ga_trackingId=0x7f040000;
        public static final int gpsLocationDetected=0x7f040028;
        public static final int gsmLocationDetected=0x7f040027;
        public static final int km=0x7f04001e;
        public static final int later=0x7f040024;
        public static final int leave_feedback=0x7f040022;
        public static final int loading=0x7f04001a;
        public static final int medicine=0x7f040054;
        public static final int minivan=0x7f040037;
        public static final int nearest_metro=0x7f04002f;
        public static final int next=0x7f040044;
        public static final int no=0x7f040026;
        public static final int no_browser=0x7f04002c;
        public static final int no_map_app=0x7f04002b;
        public static final int not_set=0x7f040039;
        public static final int order_confirmation=0x7f040038;
        public static final int others=0x7f040059;
        public static final int phone=0x7f040008;
        public static final int phoneNumberMustntBeEmpty=0x7f04003d;
        public static final int phone_example=0x7f04003c;
        public static final int places=0x7f040050;
        public static final int places_near_you_not_found=0x7f040010;
        public static final int possible_later=0x7f040025;
        public static final int purchase_failed=0x7f040049;
        public static final int restaurant=0x7f040053;
        public static final int restaurants_near_you_not_found=0x7f04000f;
        public static final int serverConnectionError=0x7f040042;
        public static final int share_message=0x7f040009;
        public static final int share_with_my_friends=0x7f040019;
        public static final int share_with_your_friends=0x7f04002a;
        public static final int shop=0x7f040056;
        public static final int show=0x7f040020;
        public static final int sorry=0x7f040048;
        public static final int stations_near_you_not_found=0x7f04000d;
        public static final int subway=0x7f04004f;
        public static final int taxi_from=0x7f04002d;
        public static final int taxi_to=0x7f04002e;
        public static final int thank_you=0x7f04003f;
        public static final int thank_you_for_donation=0x7f040017;
        public static final int thank_you_for_upgrading_version_to_full=0x7f040018;
        public static final int thank_you_for_using=0x7f040021;
        public static final int time=0x7f040031;
        public static final int upgrade_version=0x7f040046;
        public static final int website=0x7f040005;
        public static final int wifi_near_you_not_found=0x7f04000e;
        public static final int wifi_points=0x7f040052;
        public static final int world_compass_available=0x7f04004c;
        public static final int would_you_like_download_world_compass=0x7f04004d;
        public static final int would_you_like_to_enable_navigation=0x7f04000c;
        public static final int yes=0x7f040023;
        public static final int your_location_is_detecting=0x7f04000a;
        public static final int your_location_is_not_available=0x7f04000b;
        public static final int your_order_created=0x7f040040;
        public static final int your_phone=0x7f04003b;
    }
    public static final class style {
        public static final int commonMetroStation=0x7f080001;
        public static final int purchaseButtonText=0x7f080003;
        public static final int purchaseText=0x7f080002;
        public static final int selectedMetroStation=0x7f080000;
    }
}
