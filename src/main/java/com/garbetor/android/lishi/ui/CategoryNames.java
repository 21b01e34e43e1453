/*
 * Maps a category number to its display label. Values 1 to 6 name the six sections, and every
 * other value, including 0 or a negative, falls through to the favorites label.
 */
package com.garbetor.android.lishi.ui;

public class CategoryNames {


    public static String getCategoryName(int category) {
        String categoryName = null;

        switch (category) {
            case 1:
                categoryName = "超强练A轮";
                break;
            case 2:
                categoryName = "超强练B轮";
                break;
            case 3:
                categoryName = "政治文明史";
                break;
            case 4:
                categoryName = "经    济   史";
                break;
            case 5:
                categoryName = "文    化   史";
                break;
            case 6:
                categoryName = "高 考 专 题";
                break;

            default:
                categoryName = "收藏";
        }

        return categoryName;
    }
}
