// Replaces Android-PickerView 3.x (com.bigkoo.pickerview.model.IPickerViewData): an option item that names its own text.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
