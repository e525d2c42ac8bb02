package com.renroria.yunlong.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * A province read from the bundled address file, shown in the address picker.
 */
public class AddressJsonBean implements IPickerViewData {

    /**
     * There is no setter, so the picker text is fixed once the file has been read into this
     * object.
     */
    private String name;

    /**
     * The province picker shows this text for the item.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    public String getName() {
        return name;
    }
}
