package app.lens;

import com.belrorix.camerakit.internal.dl5;
import com.belrorix.camerakit.internal.m45;
import com.belrorix.camerakit.internal.tn5;
import com.belrorix.camerakit.internal.vq8;
import com.belrorix.camerakit.internal.x45;

public final class ProfileRequestMapper<T, R> implements Function {
    public final RequestConfig config;
    public final LensApplyUseCase session;

    @Override
    public Object a(Object obj) {
        Preconditions6.checkNotNullParameter(obj, "");
        LensResolver<FilterRequest, Boolean> g = this.session.lensCore.filters().resolver();
        RequestConfig requestConfig = this.config;
        LensId lensId = requestConfig.lensId;
        boolean z = !Preconditions6.areEqual(requestConfig.kind, DirectoryKind.DIRECTORY);
        dl5 visibility = this.config.visibility;
        Preconditions6.checkNotNullParameter(visibility, "$this$toFilerLevel");
        // Map the lens visibility to a filter level
        int ordinal = visibility.ordinal();
        m45 m45Var;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new vq8();
                }
                m45Var = m45.DEV;
            } else {
                m45Var = m45.PRIVATE;
            }
        } else {
            m45Var = m45.PUBLIC;
        }
        tn5 tn5Var = this.config.userDataAccess;
        Preconditions6.checkNotNullParameter(tn5Var, "$this$toFilterUserDataAccess");
        // Map the user data access to the filter's access kind
        int ordinal1 = tn5Var.ordinal();
        x45 x45Var;
        if (ordinal1 != 0) {
            if (ordinal1 != 1) {
                throw new vq8();
            }
            x45Var = x45.RESTRICTED;
        } else {
            x45Var = x45.UNRESTRICTED;
        }
        FilterSource source = this.config.source();
        RenderInfo.Companion.getDefault();
        RenderInfo renderInfo = RenderInfo.DEFAULT;
        return g.resolve(new FilterRequest(lensId, source, z, m45Var, x45Var, false, true, null, null, renderInfo));
    }

    public ProfileRequestMapper(LensApplyUseCase lensApplyUseCase, RequestConfig requestConfig) {
        this.session = lensApplyUseCase;
        this.config = requestConfig;
    }
}
