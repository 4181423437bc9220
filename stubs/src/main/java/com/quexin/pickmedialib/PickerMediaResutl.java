package com.quexin.pickmedialib;

import java.util.ArrayList;

/**
 * Stand-in for the media picker library's result (com.quexin.pickmedialib): whether anything was
 * picked, the request code, and the picked items.
 */
public class PickerMediaResutl {
    private final int requestCode;
    private final ArrayList<MediaModel> resultData;

    PickerMediaResutl(int requestCode, ArrayList<MediaModel> resultData) {
        this.requestCode = requestCode;
        this.resultData = resultData;
    }

    public boolean isPicker() {
        return !resultData.isEmpty();
    }

    public int getRequestCode() {
        return requestCode;
    }

    public ArrayList<MediaModel> getResultData() {
        return resultData;
    }
}
