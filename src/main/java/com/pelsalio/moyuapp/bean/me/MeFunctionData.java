/*
 * Wraps a single list of VestMeFunctionBean entries, exposed only through getList.
 */
package com.pelsalio.moyuapp.bean.me;

import java.util.List;

public class MeFunctionData {

    private List<VestMeFunctionBean> list;

    public List<VestMeFunctionBean> getList() {
        return list;
    }
}
