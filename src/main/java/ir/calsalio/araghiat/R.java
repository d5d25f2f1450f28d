package ir.calsalio.araghiat;

public final class R {
    public static final class array {
        public static final int fonts=0x7f060000;
    }
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
    }
    public static final class drawable {
        public static final int a1=0x7f020000;
        public static final int a2=0x7f020001;
        public static final int a3=0x7f020002;
        public static final int a4=0x7f020003;
        public static final int a5=0x7f020004;
        public static final int a6=0x7f020005;
        public static final int a6_2=0x7f020006;
        public static final int abt_er=0x7f020007;
        public static final int abt_er_sett=0x7f020008;
        public static final int baclist=0x7f020009;
        public static final int bargozideha=0x7f02000a;
        public static final int bc=0x7f02000b;
        public static final int darbare=0x7f02000c;
        public static final int ghalam=0x7f02000d;
        public static final int ic_launcher=0x7f02000e;
        public static final int icon_menu=0x7f02000f;
        public static final int img_aragh=0x7f020010;
        public static final int itm_isfav=0x7f020011;
        public static final int itm_menu=0x7f020012;
        public static final int itm_nofav=0x7f020013;
        public static final int itm_search=0x7f020014;
        public static final int itm_setting=0x7f020015;
        public static final int itm_share=0x7f020016;
        public static final int light=0x7f020017;
        public static final int manabe=0x7f020018;
        public static final int sett_menha=0x7f020019;
        public static final int sett_mosbat=0x7f02001a;
        public static final int sett_nuroff=0x7f02001b;
        public static final int sett_nuron=0x7f02001c;
        public static final int siz=0x7f02001d;
        public static final int splash=0x7f02001e;
        public static final int titr=0x7f02001f;
        public static final int tticon_menu=0x7f020020;
    }
    public static final class id {
        public static final int ImageView01=0x7f090000;
        public static final int action_settings=0x7f090027;
        public static final int ad=0x7f09001b;
        public static final int imageView01=0x7f09001e;
        public static final int imageView1=0x7f090008;
        public static final int imageView3=0x7f090015;
        public static final int imageView_meno=0x7f090004;
        public static final int imageView_search=0x7f090012;
        public static final int imageView_set=0x7f090016;
        public static final int imgbtn1=0x7f090022;
        public static final int imgbtn2=0x7f090021;
        public static final int imgbtn3=0x7f090023;
        public static final int imgbtn4=0x7f090024;
        public static final int imgbtn5=0x7f090025;
        public static final int imgbtn6=0x7f090026;
        public static final int itm_img=0x7f09001f;
        public static final int itm_namDastan=0x7f090020;
        public static final int main_all=0x7f090006;
        public static final int main_fav=0x7f090005;
        public static final int radioGroup1=0x7f09000b;
        public static final int scrollView1=0x7f09000e;
        public static final int search_et=0x7f09000a;
        public static final int search_rdName=0x7f09000c;
        public static final int search_rdNevisnade=0x7f09000d;
        public static final int sett_font=0x7f090014;
        public static final int sett_manfi=0x7f090010;
        public static final int sett_mosbat=0x7f09000f;
        public static final int sett_nur=0x7f090013;
        public static final int sett_test=0x7f090011;
        public static final int show_ax=0x7f090017;
        public static final int show_dastan=0x7f09001a;
        public static final int show_fav=0x7f09001c;
        public static final int show_namedastan=0x7f090019;
        public static final int show_nevisande=0x7f090018;
        public static final int show_share=0x7f09001d;
        public static final int textView1=0x7f090007;
        public static final int textView2=0x7f090009;
        public static final int textView3=0x7f090002;
        public static final int texttaghyir=0x7f090001;
        public static final int webview11=0x7f090003;
    }
    public static final class layout {
        public static final int activity_about=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int activity_search=0x7f030002;
        public static final int activity_setting=0x7f030003;
        public static final int activity_show_dastan=0x7f030004;
        public static final int fav=0x7f030005;
        public static final int item=0x7f030006;
        public static final int main=0x7f030007;
        public static final int manbaa=0x7f030008;
        public static final int splash=0x7f030009;
    }
    public static final class menu {
        public static final int meeee=0x7f080000;
    }
    public static final class string {
        public static final int action_settings=0x7f050001;
        public static final int app_name=0x7f050000;
        public static final int hello_world=0x7f050002;
        public static final int title_activity_about=0x7f050006;
        public static final int title_activity_search=0x7f050004;
        public static final int title_activity_setting=0x7f050007;
        public static final int title_activity_show_dastan=0x7f050003;
        public static final int title_activity_splash=0x7f050005;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
}
