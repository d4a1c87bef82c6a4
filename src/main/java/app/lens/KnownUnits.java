package app.lens;

import java.util.List;
import java.util.Set;

public abstract class KnownUnits {

  public static final EmptyHolder16 NONE = new EmptyHolder16();

  /**
   * All known instances.
   */
  public static final Set<KnownUnits> ALL;

  /**
   * Segments the instance was built from.
   */
  public final List<String> segments;

  static {
    KnownUnits[] units = new KnownUnits[15];
    CoreFirstUnit coreFirst = CoreFirstUnit.INSTANCE;
    units[0] = coreFirst;
    ExtendedFirstUnit extendedFirst = ExtendedFirstUnit.INSTANCE;
    units[1] = extendedFirst;
    ExtendedSecondUnit extendedSecond = ExtendedSecondUnit.INSTANCE;
    units[2] = extendedSecond;
    ExtendedThirdUnit extendedThird = ExtendedThirdUnit.INSTANCE;
    units[3] = extendedThird;
    ExtendedFourthUnit extendedFourth = ExtendedFourthUnit.INSTANCE;
    units[4] = extendedFourth;
    units[5] = OtherFirstUnit.INSTANCE;
    CoreSecondUnit coreSecond = CoreSecondUnit.INSTANCE;
    units[6] = coreSecond;
    CoreThirdUnit coreThird = CoreThirdUnit.INSTANCE;
    units[7] = coreThird;
    units[8] = OtherSecondUnit.INSTANCE;
    ExtendedFifthUnit extendedFifth = ExtendedFifthUnit.INSTANCE;
    units[9] = extendedFifth;
    units[10] = OtherThirdUnit.INSTANCE;
    ExtendedSixthUnit extendedSixth = ExtendedSixthUnit.INSTANCE;
    units[11] = extendedSixth;
    ExtendedSeventhUnit extendedSeventh = ExtendedSeventhUnit.INSTANCE;
    units[12] = extendedSeventh;
    ExtendedEighthUnit extendedEighth = ExtendedEighthUnit.INSTANCE;
    units[13] = extendedEighth;
    units[14] = OtherFourthUnit.INSTANCE;
    ALL = UnitSets.setOf(units);
    UnitSets.orderedSetOf(new KnownUnits[]{
        coreFirst, coreSecond, coreThird,
        extendedFifth, extendedSixth, extendedSeventh, extendedEighth,
        extendedFirst, extendedSecond, extendedThird, extendedFourth});
    UnitSets.orderedSetOf(new KnownUnits[]{coreFirst, coreSecond, coreThird});
  }

  public KnownUnits(String string) {
    this(SegmentParser.parse(string));
  }

  public KnownUnits(String string, ViewBuilderMarker $constructor_marker) {
    this(string);
  }

  public KnownUnits(List<String> list) {
    this.segments = list;
    String joined = SegmentJoiner.join(list);
  }

  public KnownUnits(List list, ViewBuilderMarker $constructor_marker) {
    this(list);
  }
}
