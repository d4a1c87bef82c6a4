/*
 * Shared singleton CategoryActivationListener; its activation callback only passes the category to
 * Objects.toString, which also accepts null.
 */
package app.lens;

import com.looksery.sdk.domain.Category;
import com.looksery.sdk.listener.CategoryActivationListener;

import java.util.Objects;

public final class CategoryLogger implements CategoryActivationListener {
    public static final CategoryLogger INSTANCE = new CategoryLogger();

    @Override
    public final void onCategoryActivated(Category category) {
        Objects.toString(category);
    }
}
