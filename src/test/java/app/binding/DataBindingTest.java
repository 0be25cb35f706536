/*
 * Checks the generated data-binding wiring for every layout in LAYOUTS. Inflating through
 * DataBindingUtil and binding an already inflated view must both yield that layout's binding
 * class, and binding must keep the given view as its root. theTagDecides drives LayoutBinderMapper
 * directly. It shows that the view's tag, not the layout id alone, picks the binding, and what
 * unmapped layouts and tags give back.
 */
package app.binding;

import static org.junit.Assert.*;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.binding.databinding.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    /**
     * Each row pairs a layout id with the binding class the mapper must produce for it; a mapped
     * layout left out here goes untested.
     */
    private static final Object[][] LAYOUTS = {
            {R.layout.activity_body_scan, ActivityBodyScanBinding.class},
            {R.layout.activity_card_scan, ActivityCardScanBinding.class},
            {R.layout.activity_img_details, ActivityImgDetailsBinding.class},
            {R.layout.activity_pic_style_layout, ActivityPicStyleLayoutBinding.class},
            {R.layout.activity_picshow_layout, ActivityPicshowLayoutBinding.class},
            {R.layout.activity_sdsources, ActivitySdsourcesBinding.class},
            {R.layout.activity_uninstall_2, ActivityUninstall2Binding.class},
            {R.layout.activity_video_details, ActivityVideoDetailsBinding.class},
            {R.layout.discern_item_layout, DiscernItemLayoutBinding.class},
            {R.layout.dispose_dialog_layout, DisposeDialogLayoutBinding.class},
            {R.layout.fragment_all_apps, FragmentAllAppsBinding.class},
            {R.layout.fragment_image_source, FragmentImageSourceBinding.class},
            {R.layout.fragment_video_source, FragmentVideoSourceBinding.class},
            {R.layout.item_img_select_layout, ItemImgSelectLayoutBinding.class},
            {R.layout.item_uninstall_layout, ItemUninstallLayoutBinding.class}};

    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void eachMappedLayoutGetsItsBinding() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        for (Object[] layout : LAYOUTS) {
            // attachToRoot is false, so parent only supplies layout parameters and never fills up
            // across iterations.
            ViewDataBinding inflated = DataBindingUtil.inflate(inflater, (int) layout[0], parent, false);
            assertEquals(layout[1], inflated.getClass());
            View view = inflater.inflate((int) layout[0], parent, false);
            // bind gets a view from a plain LayoutInflater, so the layout has to be recognised
            // from the view itself.
            ViewDataBinding bound = DataBindingUtil.bind(view);
            assertEquals(layout[1], bound.getClass());
            assertSame(view, bound.getRoot());
        }
    }

    @Test
    public void theTagDecides() {
        LayoutBinderMapper mapper = new LayoutBinderMapper();
        View view = new View(RuntimeEnvironment.getApplication());
        // A layout the mapper doesn't know gives null, even for a view with no tag.
        assertNull("an unmapped layout", mapper.getDataBinder(null, view, R.layout.activity_mt_camera_layout));
        // A mapped layout with an untagged view throws, whether the view is passed alone or in an
        // array.
        assertThrows("view must have a tag", RuntimeException.class, () -> mapper.getDataBinder(null, view, R.layout.activity_sdsources));
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, new View[] {view}, R.layout.activity_sdsources));
        // A tag naming another mapped layout is rejected with an IllegalArgumentException whose
        // message names the layout that was asked for.
        view.setTag("layout/activity_card_scan_0");
        IllegalArgumentException wrongTag = assertThrows(IllegalArgumentException.class,
                () -> mapper.getDataBinder(null, view, R.layout.activity_sdsources));
        assertTrue(wrongTag.getMessage().contains("activity_sdsources"));
        assertEquals(R.layout.activity_card_scan, mapper.getLayoutId("layout/activity_card_scan_0"));
        // A well-formed tag of a layout outside the map gives 0.
        assertEquals(0, mapper.getLayoutId("layout/activity_mt_camera_layout_0"));
        // The first dependency must be the base adapters' mapper from the data-binding library.
        assertTrue(mapper.collectDependencies().get(0) instanceof androidx.databinding.library.baseAdapters.DataBinderMapperImpl);
    }
}
