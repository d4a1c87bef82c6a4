package app.lens;

public final class VolumeMuteMapper<T, R> implements Mapper2 {
    public final LensCore lensCore;

    public VolumeMuteMapper(LensCore lensCore) {
        this.lensCore = lensCore;
    }

    @Override
    public Object apply(Object obj) {
        Boolean shouldMute = (Boolean) obj;
        MappingObservable mappingObservable;
        Preconditions6.checkNotNull(shouldMute, "shouldMute");
        if (shouldMute.booleanValue()) {
            Observable volume = this.lensCore.getAudioPlayer().getVolume().filter(MutedVolumePredicate.predicate);
            EmptyTriggerMapper mapper = EmptyTriggerMapper.INSTANCE;
            volume.getClass();
            mappingObservable = new MappingObservable<>(volume, mapper);
        } else {
            Observable volume2 = this.lensCore.getAudioPlayer().getVolume().filter(UnmutedVolumePredicate.predicate);
            ConstantMapper4 mapper2 = ConstantMapper4.INSTANCE;
            volume2.getClass();
            mappingObservable = new MappingObservable<>(volume2, mapper2);
        }
        Preconditions6.checkNotNullExpressionValue(mappingObservable, "lensCore.audioPlayer.vol\u2026                        }");
        return mappingObservable;
    }
}
