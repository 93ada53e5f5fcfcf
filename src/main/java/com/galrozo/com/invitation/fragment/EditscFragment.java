/*
 * Builds a 4-column sticker grid for one category, chosen in initView from the index given to the
 * constructor. A tapped template's drawable is reported through the Listener set by setListener;
 * with no listener set, a tap does nothing.
 */
package com.galrozo.com.invitation.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galrozo.com.invitation.adapter.ImageAdapter;
import com.galrozo.com.invitation.base.BaseFragment;
import com.galrozo.com.invitation.entity.TzModel;
import com.galrozo.com.invitation.util.TemplateProvider;

import galrozo.com.invitation.R;

import java.util.List;

/**
 * One sticker category of the picture editor in a 4-column grid. Index 0 to 4 is 边框, 装饰物,
 * 动物, 人物, 线条, the same lists as ScAdapter's groups 1 to 5. A tap hands the template's
 * drawable to the listener.
 */
public class EditscFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Any index outside 0 to 3, negatives included, falls to the default branch and shows the 线条
     * list.
     */
    private final int index;
    private Listener listener;

    public EditscFragment(int index) {
        this.index = index;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_editsc;
    }

    @Override
    protected void initView() {
        List<TzModel> templates;
        switch (index) {
            case 0:
                templates = TemplateProvider.getBkTemplates();
                break;
            case 1:
                templates = TemplateProvider.getDefaultTemplates();
                break;
            case 2:
                templates = TemplateProvider.getDwTemplates();
                break;
            case 3:
                templates = TemplateProvider.getRwTemplates();
                break;
            default:
                templates = TemplateProvider.getXtTemplates();
                break;
        }
        ImageAdapter adapter = new ImageAdapter();
        rv.setLayoutManager(new GridLayoutManager(mContext, 4));
        rv.setAdapter(adapter);
        adapter.setList(templates);
        // The adapter is a local variable, so the click lambda captures it to look up the tapped
        // item.
        adapter.setOnItemClickListener((a, view, position) -> {
            if (listener != null) {
                listener.onTemplateSelected(adapter.getItem(position).getDpic());
            }
        });
    }

    public interface Listener {
        void onTemplateSelected(int drawableRes);
    }
}
