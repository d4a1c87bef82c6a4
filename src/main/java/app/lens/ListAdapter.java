package app.lens;

import com.belrorix.camerakit.internal.s_2;

import java.util.List;

public class ListAdapter extends TypeToken<List<?>>
{
    public ListAdapter(final s_2 jsonSerializer) {
    }
}
