/*
 * Turns inflated layout root views into generated data-binding objects for fifteen layouts, by way
 * of a case number that two tables share. layoutIdMap links each R.layout id to a case from 1 to
 * 15, and layoutTags lists root tag strings so that the tag at index i belongs to case i + 1.
 * getLayoutId goes from tag to case to layout id, while getDataBinder goes from layout id to case,
 * checks the view's tag and builds the matching binding. Both tables are static, filled once when
 * the class loads and only read afterwards. The map, the list and the switch must agree case by
 * case, or a tag resolves to the wrong layout.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.binding.databinding.ActivityBodyScanBinding;
import app.binding.databinding.ActivityCardScanBinding;
import app.binding.databinding.ActivityImgDetailsBinding;
import app.binding.databinding.ActivityPicStyleLayoutBinding;
import app.binding.databinding.ActivityPicshowLayoutBinding;
import app.binding.databinding.ActivitySdsourcesBinding;
import app.binding.databinding.ActivityUninstall2Binding;
import app.binding.databinding.ActivityVideoDetailsBinding;
import app.binding.databinding.DiscernItemLayoutBinding;
import app.binding.databinding.DisposeDialogLayoutBinding;
import app.binding.databinding.FragmentAllAppsBinding;
import app.binding.databinding.FragmentImageSourceBinding;
import app.binding.databinding.FragmentVideoSourceBinding;
import app.binding.databinding.ItemImgSelectLayoutBinding;
import app.binding.databinding.ItemUninstallLayoutBinding;

/**
 * A DataBinderMapper subclass. For layouts outside its fifteen, the lookup methods return 0 or
 * null, and collectDependencies supplies one further mapper.
 */
public class LayoutBinderMapper extends androidx.databinding.DataBinderMapper {
    // Maps layout resource ids to the binding cases below.
    private static final SparseIntArray layoutIdMap = new SparseIntArray(15);

    static {
        // Case numbers run from 1 to 15 with no gaps or repeats. getLayoutId depends on this
        // because it finds a key by searching for the value index + 1; if that value were missing,
        // indexOfValue would give -1.
        layoutIdMap.put(R.layout.activity_body_scan, 1);
        layoutIdMap.put(R.layout.activity_card_scan, 2);
        layoutIdMap.put(R.layout.activity_img_details, 3);
        layoutIdMap.put(R.layout.activity_pic_style_layout, 4);
        layoutIdMap.put(R.layout.activity_picshow_layout, 5);
        layoutIdMap.put(R.layout.activity_sdsources, 6);
        layoutIdMap.put(R.layout.activity_uninstall_2, 7);
        layoutIdMap.put(R.layout.activity_video_details, 8);
        layoutIdMap.put(R.layout.discern_item_layout, 9);
        layoutIdMap.put(R.layout.dispose_dialog_layout, 10);
        layoutIdMap.put(R.layout.fragment_all_apps, 11);
        layoutIdMap.put(R.layout.fragment_image_source, 12);
        layoutIdMap.put(R.layout.fragment_video_source, 13);
        layoutIdMap.put(R.layout.item_img_select_layout, 14);
        layoutIdMap.put(R.layout.item_uninstall_layout, 15);
    }

    // The tag of each mapped layout's root, in the order of the case numbers above.
    private static final List<String> layoutTags = Arrays.asList("layout/activity_body_scan_0",
            "layout/activity_card_scan_0", "layout/activity_img_details_0", "layout/activity_pic_style_layout_0",
            "layout/activity_picshow_layout_0", "layout/activity_sdsources_0", "layout/activity_uninstall_2_0",
            "layout/activity_video_details_0", "layout/discern_item_layout_0", "layout/dispose_dialog_layout_0",
            "layout/fragment_all_apps_0", "layout/fragment_image_source_0", "layout/fragment_video_source_0",
            "layout/item_img_select_layout_0", "layout/item_uninstall_layout_0");

    @Override
    public int getLayoutId(String tag) {
        // indexOf compares with equals and handles null, so a null or unknown tag gives -1.
        int index = layoutTags.indexOf(tag);
        // Example: "layout/activity_card_scan_0" sits at index 1, so the search looks for value 2
        // and returns its key, R.layout.activity_card_scan; an unknown tag returns 0. indexOfValue
        // scans the values linearly, so each call may walk all fifteen entries.
        return index < 0 ? 0 : layoutIdMap.keyAt(layoutIdMap.indexOfValue(index + 1));
    }

    /**
     * Every id other than 0, negatives included, yields null.
     */
    @Override
    public String convertBrIdToString(int id) {
        // No mapped layout declares a variable, so BR holds only _all.
        return id == 0 ? "_all" : null;
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an id it does not hold, so a layout outside the fifteen
        // skips the block and gets null at the end.
        int id = layoutIdMap.get(layoutId);
        if (id > 0) {
            // Comparing the root view's tag with the case's expected string makes a view whose tag
            // names another layout fail with IllegalArgumentException instead of being bound.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The switch has no default. Every value in layoutIdMap is from 1 to 15 and has its
            // own case, and each case either returns a new binding or throws, so no case falls
            // through to the final return.
            switch (id) {
                case 1: {
                    // equals is called on the literal, so a tag that is not a String fails the
                    // test and reaches the throw, whose message shows the tag through string
                    // concatenation.
                    if ("layout/activity_body_scan_0".equals(tag)) {
                        return new ActivityBodyScanBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_body_scan is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/activity_card_scan_0".equals(tag)) {
                        return new ActivityCardScanBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_card_scan is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/activity_img_details_0".equals(tag)) {
                        return new ActivityImgDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_img_details is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/activity_pic_style_layout_0".equals(tag)) {
                        return new ActivityPicStyleLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pic_style_layout is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/activity_picshow_layout_0".equals(tag)) {
                        return new ActivityPicshowLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_picshow_layout is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/activity_sdsources_0".equals(tag)) {
                        return new ActivitySdsourcesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_sdsources is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/activity_uninstall_2_0".equals(tag)) {
                        return new ActivityUninstall2Binding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_uninstall_2 is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/activity_video_details_0".equals(tag)) {
                        return new ActivityVideoDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video_details is invalid. Received: " + tag);
                }
                case 9: {
                    if ("layout/discern_item_layout_0".equals(tag)) {
                        return new DiscernItemLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for discern_item_layout is invalid. Received: " + tag);
                }
                case 10: {
                    if ("layout/dispose_dialog_layout_0".equals(tag)) {
                        return new DisposeDialogLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dispose_dialog_layout is invalid. Received: " + tag);
                }
                case 11: {
                    if ("layout/fragment_all_apps_0".equals(tag)) {
                        return new FragmentAllAppsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_all_apps is invalid. Received: " + tag);
                }
                case 12: {
                    if ("layout/fragment_image_source_0".equals(tag)) {
                        return new FragmentImageSourceBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_image_source is invalid. Received: " + tag);
                }
                case 13: {
                    if ("layout/fragment_video_source_0".equals(tag)) {
                        return new FragmentVideoSourceBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_video_source is invalid. Received: " + tag);
                }
                case 14: {
                    if ("layout/item_img_select_layout_0".equals(tag)) {
                        return new ItemImgSelectLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_img_select_layout is invalid. Received: " + tag);
                }
                case 15: {
                    if ("layout/item_uninstall_layout_0".equals(tag)) {
                        return new ItemUninstallLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_uninstall_layout is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutId is not a key in layoutIdMap.
        return null;
    }

    @Override
    public List<androidx.databinding.DataBinderMapper> collectDependencies() {
        // Builds a new one-element list on each call, holding a fresh instance of the baseAdapters
        // library's mapper, so no list is shared between callers.
        ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below always exists.
        if (views == null || views.length == 0) {
            return null;
        }
        int id = layoutIdMap.get(layoutId);
        if (id > 0) {
            // Only the first view's tag is read, and only to throw when it is null.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that does not throw ends here, for mapped and unmapped layouts alike, so this
        // overload never returns a binding.
        return null;
    }
}
