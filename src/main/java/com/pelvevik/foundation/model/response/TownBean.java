/*
 * Town entry holding a code and a name, where name is the picker's display text. It also extends
 * FdtBaseBean.
 */
package com.pelvevik.foundation.model.response;

import com.contrarywind.interfaces.IPickerViewData;
import com.pelvevik.foundation.net.http.FdtBaseBean;

/**
 * @description: 乡镇
 */
public class TownBean extends FdtBaseBean implements IPickerViewData {
    public String code;
    public String name;

    @Override
    public String getPickerViewText() {
        return name;
    }
}
