/*
 * A titled screen whose shown behaviour is only its title, 排行榜.
 */
package com.pelsalio.moyuapp.ui.home;

import com.pelsalio.moyuapp.ui.common.TitleActivity;

/**
 * The ranking lists.
 */
public class RankingListActivity extends TitleActivity {

    @Override
    protected String getTitleText() {
        return "排行榜";
    }
}
