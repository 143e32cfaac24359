/*
 * Holds app-wide typefaces in static fields, loaded once from assets by initFonts. setAllFonts
 * walks a view tree and swaps each TextView's typeface for the Roboto variant that matches its
 * bold and italic style. initFonts must run before setAllFonts or the getters, since until then
 * every field is null.
 */
package com.velnoren.sensi.util;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class FontUtilities {
    public static Typeface firaSans;
    public static Typeface roboto;
    public static Typeface robotoBold;
    public static Typeface robotoItalic;
    public static Typeface robotoBoldItalic;

    public static Typeface getFiraSans() {
        return firaSans;
    }

    public static Typeface getRoboto() {
        return roboto;
    }

    public static Typeface getRobotoBold() {
        return robotoBold;
    }

    /**
     * Initializes custom fonts.
     *
     * @param context App context to use for loading fonts from assets.
     */


    public static void initFonts(Context context) {
        // Each call reloads all five typefaces from the given context's assets and overwrites the
        // shared fields.
        firaSans = Typeface.createFromAsset(context.getAssets(), "fonts/FiraSans-Light.otf");
        roboto = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
        robotoBold = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");
        robotoItalic = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Italic.ttf");
        robotoBoldItalic = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-BoldItalic.ttf");
    }

    /**
     * Sets all fonts in the layout to Roboto if they are not bold, Roboto Medium if bold.
     *
     * @param view View or layout to apply font to.
     */
    public static void setAllFonts(View view) {
        // Tested before ViewGroup, so TextView subclasses such as Button get a font and are not
        // searched for children.
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            Typeface typeface = textView.getTypeface();
            // A view with no typeface set is treated as regular.
            if (typeface == null)
            {
                textView.setTypeface(roboto);
                return;
            }

            // Bold and italic must be checked together first, or the bold branch would take bold
            // italic text.
            if (typeface.isBold() && typeface.isItalic()){
                textView.setTypeface(robotoBoldItalic);
            }
            else if (typeface.isBold()) {
                textView.setTypeface(robotoBold);
            }
            else if (typeface.isItalic()) {
                textView.setTypeface(robotoItalic);
            }
            else {
                textView.setTypeface(roboto);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setAllFonts(group.getChildAt(i));
            }
        }
    }
}
