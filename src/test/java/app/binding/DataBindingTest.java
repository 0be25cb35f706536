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
    private static final Object[][] LAYOUTS = {
            {LayoutIds.activity_body_scan, ActivityBodyScanBinding.class},
            {LayoutIds.activity_card_scan, ActivityCardScanBinding.class},
            {LayoutIds.activity_img_details, ActivityImgDetailsBinding.class},
            {LayoutIds.activity_pic_style_layout, ActivityPicStyleLayoutBinding.class},
            {LayoutIds.activity_picshow_layout, ActivityPicshowLayoutBinding.class},
            {LayoutIds.activity_sdsources, ActivitySdsourcesBinding.class},
            {LayoutIds.activity_uninstall_2, ActivityUninstall2Binding.class},
            {LayoutIds.activity_video_details, ActivityVideoDetailsBinding.class},
            {LayoutIds.discern_item_layout, DiscernItemLayoutBinding.class},
            {LayoutIds.dispose_dialog_layout, DisposeDialogLayoutBinding.class},
            {LayoutIds.fragment_all_apps, FragmentAllAppsBinding.class},
            {LayoutIds.fragment_image_source, FragmentImageSourceBinding.class},
            {LayoutIds.fragment_video_source, FragmentVideoSourceBinding.class},
            {LayoutIds.item_img_select_layout, ItemImgSelectLayoutBinding.class},
            {LayoutIds.item_uninstall_layout, ItemUninstallLayoutBinding.class}};

    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void eachMappedLayoutGetsItsBinding() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        for (Object[] layout : LAYOUTS) {
            ViewDataBinding inflated = DataBindingUtil.inflate(inflater, (int) layout[0], parent, false);
            assertEquals(layout[1], inflated.getClass());
            View view = inflater.inflate((int) layout[0], parent, false);
            ViewDataBinding bound = DataBindingUtil.bind(view);
            assertEquals(layout[1], bound.getClass());
            assertSame(view, bound.getRoot());
        }
    }

    @Test
    public void theTagDecides() {
        LayoutBinderMapper mapper = new LayoutBinderMapper();
        View view = new View(RuntimeEnvironment.getApplication());
        assertNull("an unmapped layout", mapper.getDataBinder(null, view, R.layout.activity_mt_camera_layout));
        assertThrows("view must have a tag", RuntimeException.class, () -> mapper.getDataBinder(null, view, LayoutIds.activity_sdsources));
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, new View[] {view}, LayoutIds.activity_sdsources));
        view.setTag("layout/activity_card_scan_0");
        IllegalArgumentException wrongTag = assertThrows(IllegalArgumentException.class,
                () -> mapper.getDataBinder(null, view, LayoutIds.activity_sdsources));
        assertTrue(wrongTag.getMessage().contains("activity_sdsources"));
        assertEquals(LayoutIds.activity_card_scan, mapper.getLayoutId("layout/activity_card_scan_0"));
        assertEquals(0, mapper.getLayoutId("layout/activity_mt_camera_layout_0"));
        assertTrue(mapper.collectDependencies().get(0) instanceof androidx.databinding.library.baseAdapters.DataBinderMapperImpl);
    }
}
