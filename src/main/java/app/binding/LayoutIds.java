package app.binding;

/**
 * Layout resource ids of the layouts that LayoutBinderMapper maps, taken from R.layout so that
 * both always agree.
 */
public final class LayoutIds {
    public static final int activity_body_scan = R.layout.activity_body_scan;
    public static final int activity_card_scan = R.layout.activity_card_scan;
    public static final int activity_img_details = R.layout.activity_img_details;
    public static final int activity_pic_style_layout = R.layout.activity_pic_style_layout;
    public static final int activity_picshow_layout = R.layout.activity_picshow_layout;
    public static final int activity_sdsources = R.layout.activity_sdsources;
    public static final int activity_uninstall_2 = R.layout.activity_uninstall_2;
    public static final int activity_video_details = R.layout.activity_video_details;
    public static final int discern_item_layout = R.layout.discern_item_layout;
    public static final int dispose_dialog_layout = R.layout.dispose_dialog_layout;
    public static final int fragment_all_apps = R.layout.fragment_all_apps;
    public static final int fragment_image_source = R.layout.fragment_image_source;
    public static final int fragment_video_source = R.layout.fragment_video_source;
    public static final int item_img_select_layout = R.layout.item_img_select_layout;
    public static final int item_uninstall_layout = R.layout.item_uninstall_layout;
}
