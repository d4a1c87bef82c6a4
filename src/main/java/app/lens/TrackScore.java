/*
 * Scores one track against player parameters, a support value and a language, then orders the
 * scores in compareTo. All fields are computed once in the constructor and compared in a fixed
 * priority, where true flags and larger scores compare greater.
 */
package app.lens;

import com.belrorix.camerakit.internal.c0_2;
import com.belrorix.camerakit.internal.lg_2;

public final class TrackScore implements Comparable<TrackScore> {
		public final boolean matchesLanguage;

		public final int languageScore;

		public final boolean isPrimary;

	public	final boolean isPreferred;

	public	final int roleScore;

	public	final int bitrateScore;

	public	final boolean hasAuxFlag;

	public	final boolean selectable;
	
	public	TrackScore(c0_2 trackInfo, lg_2 PlayerParametrsBuilder, int support, String eigenLanguage) {
		int i;
		boolean auxFlag;
        matchesLanguage = FormatSelector.isFormatHandled(support, false);
        // Bits set in the parameter's q are first cleared from trackInfo.n. For n = 3 and q = 2
        // this leaves 1, so isPrimary is true and auxFlag is false.
        i = trackInfo.n & ~PlayerParametrsBuilder.q;
        isPrimary = ((i & 1) != 0);
        auxFlag = (i & 2) != 0;
        languageScore = FormatSelector.getLanguageScore(trackInfo, PlayerParametrsBuilder.n, 
				PlayerParametrsBuilder.p);
        // Counts the bits shared by trackInfo.o and the parameter's o. For example, masks 5 and 4
        // share one bit, giving 1.
        bitrateScore = Integer.bitCount(trackInfo.o & PlayerParametrsBuilder.o);
        hasAuxFlag = (trackInfo.o & 0x440) != 0;
        // True when a language match comes without the aux bit, or when there is no match but the
        // aux bit is set.
        isPreferred =
                (languageScore > 0 && !auxFlag) || (languageScore == 0 && auxFlag);
        roleScore = FormatSelector.getLanguageScore(trackInfo, eigenLanguage, FormatSelector.normalizeLanguage(eigenLanguage) == null);
        // A track is selectable through a language match, through any shared o bit when the
        // parameter's n is null, through the primary bit, or through the aux bit together with a
        // positive roleScore.
        selectable =
                (languageScore > 0)
                        || (PlayerParametrsBuilder.n == null && bitrateScore > 0)
                        || isPrimary
                        || (auxFlag && roleScore > 0);
    }
		

			@Override
    public int compareTo(TrackScore other) {
        // Each step decides only on a difference, so later fields break ties left by earlier ones.
        // Identical scores return 0.
        if (this.matchesLanguage != other.matchesLanguage) {
            return this.matchesLanguage ? 1 : -1;
        }
        if (this.languageScore != other.languageScore) {
            return FormatSelector.compareInts(this.languageScore, other.languageScore);
        }
        if (this.bitrateScore != other.bitrateScore) {
            return FormatSelector.compareInts(this.bitrateScore, other.bitrateScore);
        }
        if (this.isPrimary != other.isPrimary) {
            return this.isPrimary ? 1 : -1;
        }
        if (this.isPreferred != other.isPreferred) {
            return this.isPreferred ? 1 : -1;
        }
        if (this.roleScore != other.roleScore) {
            return FormatSelector.compareInts(this.roleScore, other.roleScore);
        }
        // By this point both bitrateScore values are equal. When they are zero, having the 0x440
        // bits ranks lower, the reverse of the other flags.
        if (this.bitrateScore == 0
                && this.hasAuxFlag != other.hasAuxFlag) {
            return hasAuxFlag ? -1 : 1;
        }
        return 0;
    }
	
}
