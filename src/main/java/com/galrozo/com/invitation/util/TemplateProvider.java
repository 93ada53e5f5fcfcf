/*
 * Supplies fixed catalogues: five prefixed groups and one unprefixed group of TzModel entries,
 * each entry pairing two mipmap resource ids, plus six category names. Every getter builds a new
 * ArrayList on each call, so callers can reorder or trim their copy without affecting later calls.
 * In each group the list order follows the numbered suffixes from 01 to 14.
 */
package com.galrozo.com.invitation.util;

import com.galrozo.com.invitation.entity.TzModel;

import galrozo.com.invitation.R;

import java.util.ArrayList;
import java.util.List;

public class TemplateProvider {

    /**
     * Position i holds pair number i + 1, so index 0 is pair 01 and index 13 is pair 14.
     */
    public static List<TzModel> getBjTemplates() {
        List<TzModel> list = new ArrayList<>();
        // TzModel takes the xiao id first and the da id second; swapping them would swap the roles
        // of every entry.
        list.add(new TzModel(R.mipmap.bjxiao01, R.mipmap.bjda01));
        list.add(new TzModel(R.mipmap.bjxiao02, R.mipmap.bjda02));
        list.add(new TzModel(R.mipmap.bjxiao03, R.mipmap.bjda03));
        list.add(new TzModel(R.mipmap.bjxiao04, R.mipmap.bjda04));

        // The blank lines only split the runs of four visually; all fourteen entries go into one
        // list.
        list.add(new TzModel(R.mipmap.bjxiao05, R.mipmap.bjda05));
        list.add(new TzModel(R.mipmap.bjxiao06, R.mipmap.bjda06));
        list.add(new TzModel(R.mipmap.bjxiao07, R.mipmap.bjda07));
        list.add(new TzModel(R.mipmap.bjxiao08, R.mipmap.bjda08));

        list.add(new TzModel(R.mipmap.bjxiao09, R.mipmap.bjda09));
        list.add(new TzModel(R.mipmap.bjxiao10, R.mipmap.bjda10));
        list.add(new TzModel(R.mipmap.bjxiao11, R.mipmap.bjda11));
        list.add(new TzModel(R.mipmap.bjxiao12, R.mipmap.bjda12));

        list.add(new TzModel(R.mipmap.bjxiao13, R.mipmap.bjda13));
        list.add(new TzModel(R.mipmap.bjxiao14, R.mipmap.bjda14));
        return list;
    }

    /**
     * Built the same way as getBjTemplates over the bk resources: fourteen pairs, xiao id first
     * and da id second, in ascending number.
     */
    public static List<TzModel> getBkTemplates() {
        List<TzModel> list = new ArrayList<>();
        list.add(new TzModel(R.mipmap.bkxiao01, R.mipmap.bkda01));
        list.add(new TzModel(R.mipmap.bkxiao02, R.mipmap.bkda02));
        list.add(new TzModel(R.mipmap.bkxiao03, R.mipmap.bkda03));
        list.add(new TzModel(R.mipmap.bkxiao04, R.mipmap.bkda04));

        list.add(new TzModel(R.mipmap.bkxiao05, R.mipmap.bkda05));
        list.add(new TzModel(R.mipmap.bkxiao06, R.mipmap.bkda06));
        list.add(new TzModel(R.mipmap.bkxiao07, R.mipmap.bkda07));
        list.add(new TzModel(R.mipmap.bkxiao08, R.mipmap.bkda08));

        list.add(new TzModel(R.mipmap.bkxiao09, R.mipmap.bkda09));
        list.add(new TzModel(R.mipmap.bkxiao10, R.mipmap.bkda10));
        list.add(new TzModel(R.mipmap.bkxiao11, R.mipmap.bkda11));
        list.add(new TzModel(R.mipmap.bkxiao12, R.mipmap.bkda12));

        list.add(new TzModel(R.mipmap.bkxiao13, R.mipmap.bkda13));
        list.add(new TzModel(R.mipmap.bkxiao14, R.mipmap.bkda14));
        return list;
    }

    /**
     * Fourteen dw pairs in the same order and argument layout.
     */
    public static List<TzModel> getDwTemplates() {
        List<TzModel> list = new ArrayList<>();
        list.add(new TzModel(R.mipmap.dwxiao01, R.mipmap.dwda01));
        list.add(new TzModel(R.mipmap.dwxiao02, R.mipmap.ddwa02));
        list.add(new TzModel(R.mipmap.dwxiao03, R.mipmap.dwda03));
        list.add(new TzModel(R.mipmap.dwxiao04, R.mipmap.dwda04));

        list.add(new TzModel(R.mipmap.dwxiao05, R.mipmap.dwda05));
        list.add(new TzModel(R.mipmap.dwxiao06, R.mipmap.dwda06));
        list.add(new TzModel(R.mipmap.dwxiao07, R.mipmap.dwda07));
        list.add(new TzModel(R.mipmap.dwxiao08, R.mipmap.dwda08));

        list.add(new TzModel(R.mipmap.dwxiao09, R.mipmap.dwda09));
        list.add(new TzModel(R.mipmap.dwxiao10, R.mipmap.dwda10));
        list.add(new TzModel(R.mipmap.dwxiao11, R.mipmap.dwda11));
        list.add(new TzModel(R.mipmap.dwxiao12, R.mipmap.dwda12));

        list.add(new TzModel(R.mipmap.dwxiao13, R.mipmap.dwda13));
        list.add(new TzModel(R.mipmap.dwxiao14, R.mipmap.dwda14));
        return list;
    }

    /**
     * Six labels in a fixed order: background, border, decoration, animal, person, line; a caller
     * indexing this list gets that order on every call.
     */
    public static List<String> getCategoryNames() {
        List<String> list = new ArrayList<>();
        list.add("背景");
        list.add("边框");
        list.add("装饰物");
        list.add("动物");
        list.add("人物");
        list.add("线条");
        return list;
    }

    /**
     * Fourteen rw pairs built the same way, from 01 to 14.
     */
    public static List<TzModel> getRwTemplates() {
        List<TzModel> list = new ArrayList<>();
        list.add(new TzModel(R.mipmap.rwxiao01, R.mipmap.rwda01));
        list.add(new TzModel(R.mipmap.rwxiao02, R.mipmap.rwda02));
        list.add(new TzModel(R.mipmap.rwxiao03, R.mipmap.rwda03));
        list.add(new TzModel(R.mipmap.rwxiao04, R.mipmap.rwda04));

        list.add(new TzModel(R.mipmap.rwxiao05, R.mipmap.rwda05));
        list.add(new TzModel(R.mipmap.rwxiao06, R.mipmap.rwda06));
        list.add(new TzModel(R.mipmap.rwxiao07, R.mipmap.rwda07));
        list.add(new TzModel(R.mipmap.rwxiao08, R.mipmap.rwda08));

        list.add(new TzModel(R.mipmap.rwxiao09, R.mipmap.rwda09));
        list.add(new TzModel(R.mipmap.rwxiao10, R.mipmap.rwda10));
        list.add(new TzModel(R.mipmap.rwxiao11, R.mipmap.rwda11));
        list.add(new TzModel(R.mipmap.rwxiao12, R.mipmap.rwda12));

        list.add(new TzModel(R.mipmap.rwxiao13, R.mipmap.rwda13));
        list.add(new TzModel(R.mipmap.rwxiao14, R.mipmap.rwda14));
        return list;
    }

    /**
     * Fourteen xt pairs built the same way, from 01 to 14.
     */
    public static List<TzModel> getXtTemplates() {
        List<TzModel> list = new ArrayList<>();
        list.add(new TzModel(R.mipmap.xtxiao01, R.mipmap.xtda01));
        list.add(new TzModel(R.mipmap.xtxiao02, R.mipmap.xtda02));
        list.add(new TzModel(R.mipmap.xtxiao03, R.mipmap.xtda03));
        list.add(new TzModel(R.mipmap.xtxiao04, R.mipmap.xtda04));

        list.add(new TzModel(R.mipmap.xtxiao05, R.mipmap.xtda05));
        list.add(new TzModel(R.mipmap.xtxiao06, R.mipmap.xtda06));
        list.add(new TzModel(R.mipmap.xtxiao07, R.mipmap.xtda07));
        list.add(new TzModel(R.mipmap.xtxiao08, R.mipmap.xtda08));

        list.add(new TzModel(R.mipmap.xtxiao09, R.mipmap.xtda09));
        list.add(new TzModel(R.mipmap.xtxiao10, R.mipmap.xtda10));
        list.add(new TzModel(R.mipmap.xtxiao11, R.mipmap.xtda11));
        list.add(new TzModel(R.mipmap.xtxiao12, R.mipmap.xtda12));

        list.add(new TzModel(R.mipmap.xtxiao13, R.mipmap.xtda13));
        list.add(new TzModel(R.mipmap.xtxiao14, R.mipmap.xtda14));
        return list;
    }

    /**
     * Uses resources with no two-letter prefix; like the other groups, it holds fourteen pairs in
     * ascending order.
     */
    public static List<TzModel> getDefaultTemplates() {
        List<TzModel> list = new ArrayList<>();
        list.add(new TzModel(R.mipmap.xiao01, R.mipmap.da01));
        list.add(new TzModel(R.mipmap.xiao02, R.mipmap.da02));
        list.add(new TzModel(R.mipmap.xiao03, R.mipmap.da03));
        list.add(new TzModel(R.mipmap.xiao04, R.mipmap.da04));

        list.add(new TzModel(R.mipmap.xiao05, R.mipmap.da05));
        list.add(new TzModel(R.mipmap.xiao06, R.mipmap.da06));
        list.add(new TzModel(R.mipmap.xiao07, R.mipmap.da07));
        list.add(new TzModel(R.mipmap.xiao08, R.mipmap.da08));

        list.add(new TzModel(R.mipmap.xiao09, R.mipmap.da09));
        list.add(new TzModel(R.mipmap.xiao10, R.mipmap.da10));
        list.add(new TzModel(R.mipmap.xiao11, R.mipmap.da11));
        list.add(new TzModel(R.mipmap.xiao12, R.mipmap.da12));

        list.add(new TzModel(R.mipmap.xiao13, R.mipmap.da13));
        list.add(new TzModel(R.mipmap.xiao14, R.mipmap.da14));
        return list;
    }
}
