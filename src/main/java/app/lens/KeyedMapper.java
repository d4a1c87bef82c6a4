package app.lens;

import com.belrorix.camerakit.internal.wq8;

public final class KeyedMapper<T, R> implements Mapper2 {
    public final EffectMapper effectMapper;
    public final Object key;

    @Override
    public Object apply(Object value){
        LensResolver res = this.effectMapper.upstream;
        return res.fetchAsync(new wq8<>(this.key, value));
    }

    public KeyedMapper(EffectMapper effectMapper, Object key){
        this.effectMapper=effectMapper;
        this.key=key;
    }
}
