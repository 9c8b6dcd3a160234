package aani.brothers.iconchanger;

public final class R {

  private R() {}

  public static final class color {

    private color() {}

    public static final int black = 0x7f060021;
    public static final int ic_launcher_background = 0x7f060067;
    public static final int purple_200 = 0x7f06024c;
    public static final int purple_500 = 0x7f06024d;
    public static final int purple_700 = 0x7f06024e;
    public static final int teal_200 = 0x7f06025c;
    public static final int teal_700 = 0x7f06025d;
    public static final int white = 0x7f060263;
  }

  public static final class drawable {

    private drawable() {}

    public static final int bg_edittext = 0x7f080069;
    public static final int bg_iconchanger_item = 0x7f08006a;
    public static final int bg_purchase_bottom = 0x7f08006b;
    public static final int bg_purchase_button = 0x7f08006c;
    public static final int bg_theme_changer = 0x7f08006d;
    public static final int ic_baseline_close_24 = 0x7f0800ca;
    public static final int ic_bullet = 0x7f0800cb;
    public static final int ic_icon = 0x7f0800cd;
    public static final int ic_leftarrow_gradient = 0x7f0800cf;
    public static final int ic_menu_back = 0x7f0800d3;
    public static final int ic_theme_placeholder = 0x7f0800d8;
    public static final int ic_theme_preview = 0x7f0800d9;
    public static final int ic_themes = 0x7f0800da;
    public static final int ic_wallpaper = 0x7f0800db;
    public static final int img_dest_icon = 0x7f0800dc;
    public static final int img_editorpick = 0x7f0800dd;
    public static final int img_purchase_1 = 0x7f0800de;
    public static final int img_src_icon = 0x7f0800df;
    public static final int img_topbar = 0x7f0800e0;
    public static final int placeholder_icon = 0x7f08010a;
    public static final int splash_bg = 0x7f08010b;
    public static final int splash_icon = 0x7f08010c;
    public static final int text_icon_changer = 0x7f08010f;
    public static final int transparent = 0x7f080112;
  }

  public static final class font {

    private font() {}

    public static final int baloo2bold = 0x7f090000;
    public static final int baloo2regular = 0x7f090001;
  }

  public static final class id {

    private id() {}

    public static final int adcontainer = 0x7f0a0047;
    public static final int app_name = 0x7f0a0052;
    public static final int bottom_bar = 0x7f0a0061;
    public static final int button_back = 0x7f0a0067;
    public static final int button_download = 0x7f0a0068;
    public static final int button_edit = 0x7f0a0069;
    public static final int button_install = 0x7f0a006a;
    public static final int button_set_wallpaper = 0x7f0a006b;
    public static final int button_unlock = 0x7f0a006c;
    public static final int card_download = 0x7f0a0071;
    public static final int edit_app_name = 0x7f0a00bc;
    public static final int fragment_container = 0x7f0a010b;
    public static final int imageView = 0x7f0a0129;
    public static final int image_dest_icon = 0x7f0a012a;
    public static final int image_src_icon = 0x7f0a012b;
    public static final int image_view = 0x7f0a012c;
    public static final int image_view_wallpaper = 0x7f0a012d;
    public static final int is_selected = 0x7f0a0133;
    public static final int iv_close = 0x7f0a0136;
    public static final int iv_icon = 0x7f0a0137;
    public static final int iv_preview = 0x7f0a0138;
    public static final int iv_theme = 0x7f0a0139;
    public static final int iv_topbar = 0x7f0a013a;
    public static final int iv_wallpaper = 0x7f0a013b;
    public static final int lay_icon = 0x7f0a013f;
    public static final int lay_theme = 0x7f0a0140;
    public static final int lay_wallpaper = 0x7f0a0141;
    public static final int layout_download = 0x7f0a0143;
    public static final int layout_edit = 0x7f0a0144;
    public static final int layout_parent = 0x7f0a0145;
    public static final int layout_progress = 0x7f0a0146;
    public static final int layout_top_bar = 0x7f0a0147;
    public static final int layout_unlock = 0x7f0a0148;
    public static final int layout_wallpaper = 0x7f0a0149;
    public static final int pager = 0x7f0a01a7;
    public static final int playerview = 0x7f0a01b3;
    public static final int preview_view = 0x7f0a01b6;
    public static final int progress = 0x7f0a01b7;
    public static final int progress_circular = 0x7f0a01b8;
    public static final int recycler_view = 0x7f0a01bd;
    public static final int recyler = 0x7f0a01be;
    public static final int tab_indicator = 0x7f0a0207;
    public static final int textView = 0x7f0a0220;
    public static final int text_progress = 0x7f0a0224;
    public static final int toolbar = 0x7f0a0231;
    public static final int top_action_bar = 0x7f0a0234;
    public static final int tv_bar_icon = 0x7f0a023e;
    public static final int tv_bar_theme = 0x7f0a023f;
    public static final int tv_bar_wallpaper = 0x7f0a0240;
    public static final int tv_description = 0x7f0a0241;
    public static final int tv_download = 0x7f0a0242;
    public static final int tv_price = 0x7f0a0243;
    public static final int tv_purchase_1 = 0x7f0a0244;
    public static final int tv_purchase_2 = 0x7f0a0245;
    public static final int tv_settheme = 0x7f0a0246;
    public static final int view_bar_icon = 0x7f0a024e;
    public static final int view_bar_themes = 0x7f0a024f;
    public static final int view_bar_wallpaper = 0x7f0a0250;
  }

  public static final class layout {

    private layout() {}

    public static final int activity_dashboard = 0x7f0d001c;
    public static final int activity_editor_pick = 0x7f0d001d;
    public static final int activity_preview = 0x7f0d001e;
    public static final int activity_purchase_one = 0x7f0d001f;
    public static final int activity_purchase_two = 0x7f0d0020;
    public static final int activity_splash = 0x7f0d0021;
    public static final int activity_theme_changer = 0x7f0d0022;
    public static final int fragment_home = 0x7f0d003f;
    public static final int fragment_icon_changer = 0x7f0d0040;
    public static final int fragment_icons = 0x7f0d0041;
    public static final int fragment_wallpaper_changer = 0x7f0d0042;
    public static final int item_progress = 0x7f0d0043;
    public static final int layout_app_row_item = 0x7f0d0044;
    public static final int layout_dialog_choose_app = 0x7f0d0045;
    public static final int layout_dialog_preview_theme = 0x7f0d0046;
    public static final int layout_dialog_wallpaper = 0x7f0d0047;
    public static final int layout_icon_change_row_item = 0x7f0d0048;
    public static final int layout_row_item_icon_pack = 0x7f0d0049;
    public static final int layout_row_item_theme = 0x7f0d004a;
    public static final int layout_row_item_theme_preview = 0x7f0d004b;
    public static final int layout_view_preview = 0x7f0d004c;
    public static final int layout_wallpaper_row_item = 0x7f0d004d;
  }

  public static final class mipmap {

    private mipmap() {}

    public static final int ic_launcher = 0x7f0e0000;
    public static final int ic_launcher_foreground = 0x7f0e0001;
    public static final int ic_launcher_round = 0x7f0e0002;
  }

  public static final class raw {

    private raw() {}

    public static final int intro = 0x7f100001;
  }

  public static final class string {

    private string() {}

    public static final int app_name = 0x7f11001c;
    public static final int button_download = 0x7f110020;
    public static final int button_edit = 0x7f110021;
    public static final int button_unlock = 0x7f110022;
    public static final int default_web_client_id = 0x7f110029;
    public static final int gcm_defaultSenderId = 0x7f110063;
    public static final int google_api_key = 0x7f110064;
    public static final int google_app_id = 0x7f110065;
    public static final int google_crash_reporting_api_key = 0x7f110066;
    public static final int google_storage_bucket = 0x7f110067;
    public static final int policy_desc = 0x7f1100b8;
    public static final int project_id = 0x7f1100b9;
    public static final int text_download_description = 0x7f1100bc;
    public static final int text_download_title = 0x7f1100bd;
    public static final int text_edit = 0x7f1100be;
    public static final int text_edit_description = 0x7f1100bf;
    public static final int text_unlock_description = 0x7f1100c0;
    public static final int text_unlock_title = 0x7f1100c1;
    public static final int xyz = 0x7f1100c2;
  }

  public static final class style {

    private style() {}

    public static final int ShapeAppearanceOverlay_App_CornerSize5Percent = 0x7f120181;
    public static final int Theme_IconChanger = 0x7f12023a;
    public static final int Theme_Iconger_FullScreenDialogStyle = 0x7f12023b;
    public static final int Theme_Iconger_ThemeForward = 0x7f12023c;
  }

  public static final class xml {

    private xml() {}

    public static final int backup_rules = 0x7f140000;
    public static final int data_extraction_rules = 0x7f140001;
  }
}
