/*
 * Character style that draws spanned text in a stored colour, underlined and fake-bold. It can be
 * written to a Parcel and rebuilt from one, and the colour is the only state it carries.
 */
package com.soltavik.ide.editor.text.style;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public class ErrorSpan extends CharacterStyle implements UpdateAppearance, Parcelable {
    public static final Creator<ErrorSpan> CREATOR = new Creator<ErrorSpan>() {
        @Override
        public ErrorSpan createFromParcel(Parcel source) {
            return new ErrorSpan(source);
        }

        @Override
        public ErrorSpan[] newArray(int size) {
            return new ErrorSpan[size];
        }
    };
    private int color;

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setColor(color);
        tp.setUnderlineText(true);
        tp.setFakeBoldText(true);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.color);
    }

    /**
     * Reads the colour in the order writeToParcel wrote it; within this class only CREATOR builds
     * spans this way.
     */
    private ErrorSpan(Parcel in) {
        this.color = in.readInt();
    }
}
