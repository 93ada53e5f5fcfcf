/*
 * Checks the 模板 tab: a strip of six category buttons above a grid of templates backed by
 * TypeChildAdapter. The test starts MainActivity, switches to the tab and takes Tab1Fragment's
 * view. It then asserts that 背景 is selected first with the getBjTemplates grid, and that tapping
 * button 3 selects only 动物 and swaps in getDwTemplates. Finally it asserts that tapping a template
 * starts PicEditorActivity with the category and cell indices.
 */
package com.galrozo.com.invitation.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galrozo.com.invitation.AppTestSupport;
import com.galrozo.com.invitation.activity.MainActivity;
import com.galrozo.com.invitation.activity.PicEditorActivity;
import com.galrozo.com.invitation.adapter.TypeChildAdapter;
import com.galrozo.com.invitation.entity.TzModel;
import com.galrozo.com.invitation.util.TemplateProvider;

import galrozo.com.invitation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TemplatesTabTest {

    /**
     * Reduces templates to their getXpic values so two lists are compared by content with equals,
     * whatever TzModel's own equals does.
     */
    private static List<Integer> xpics(List<TzModel> list) {
        List<Integer> out = new ArrayList<>();
        list.forEach(m -> out.add(m.getXpic()));
        return out;
    }

    @Test
    public void categoryButtonsSwitchTheGridAndATemplateOpensTheEditor() {
        MainActivity main = AppTestSupport.startMain();
        AppTestSupport.clickText(main.getWindow().getDecorView(), "模板");
        View tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // tab stays null if Tab1Fragment is not among the activity's top-level fragments, and
            // the lookups below would then throw.
            if (f instanceof Tab1Fragment) tab = f.getView();
        }
        RecyclerView checkList = tab.findViewById(R.id.checkList);
        RecyclerView rv = tab.findViewById(R.id.rv);
        assertEquals(6, checkList.getAdapter().getItemCount());
        assertTrue(AppTestSupport.findByText(checkList, "背景").isSelected());
        assertEquals(xpics(TemplateProvider.getBjTemplates()), xpics(((TypeChildAdapter) rv.getAdapter()).getData()));

        checkList.findViewHolderForAdapterPosition(3).itemView.performClick();
        AppTestSupport.idle();
        assertTrue(AppTestSupport.findByText(checkList, "动物").isSelected());
        assertFalse(AppTestSupport.findByText(checkList, "背景").isSelected());
        assertEquals(xpics(TemplateProvider.getDwTemplates()), xpics(((TypeChildAdapter) rv.getAdapter()).getData()));

        rv.findViewHolderForAdapterPosition(4).itemView.performClick();
        AppTestSupport.idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PicEditorActivity.class.getName(), intent.getComponent().getClassName());
        // pos is the selected category index (3) and childpos is the tapped grid position (4), the
        // same extras the material library sends.
        assertEquals(3, intent.getIntExtra("pos", -1));
        assertEquals(4, intent.getIntExtra("childpos", -1));
    }
}
