package app.lens;

import android.content.res.Resources;

import com.belrorix.camerakit.internal.is8;
import com.belrorix.camerakit.lenses.LensesComponent;

import java.util.Set;

import app.support.ValueCallback;

/**
 * Carousel configuration settings.
 */
public final class CarouselSettings implements LensesComponent.Carousel.a_2 {
	public ValueCallback<Object> itemSource;
	public boolean showTitle;
	public boolean scrollable;
	public boolean animated;
	public boolean autoPlay;
	public boolean looping;
	public boolean showIcons;
	public Integer minItems;
	public Integer maxItems;
	public Integer pageSize;
	public Integer columnCount;
	public Set<String> disabledItems;
	public Integer startIndex;

	public CarouselSettings(Resources resources) {
		Preconditions2.checkParameter(resources, "resources");
		disabledItems = is8.l;
		showTitle = true;
		animated = true;
		scrollable = true;
	}

	@Override
	public boolean a() {
		return autoPlay;
	}

	@Override
	public boolean b() {
		return looping;
	}

	@Override
	public boolean c() {
		return showIcons;
	}

	@Override
	public Integer d() {
		return startIndex;
	}

	@Override
	public boolean e() {
		return animated;
	}

	@Override
	public Integer f() {
		return minItems;
	}

	@Override
	public Integer g() {
		return columnCount;
	}

	@Override
	public Integer h() {
		return pageSize;
	}

	@Override
	public Set<String> i() {
		return disabledItems;
	}

	@Override
	public boolean j() {
		return scrollable;
	}

	@Override
	public Integer k() {
		return maxItems;
	}

	@Override
	public boolean l() {
		return showTitle;
	}
}
