/*
 * Gives the report sub-category enums one shared type that exposes a display string resource id.
 */
package com.zenbelor.model;

public interface ReportSubCategoryInterface {
    int getDisplayString();
}
