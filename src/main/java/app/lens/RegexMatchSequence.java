package app.lens;

import com.belrorix.camerakit.internal.wq8;

import java.util.Iterator;

public final class RegexMatchSequence implements Traversable<IntRange2>
{
    public final BiFunction<CharSequence, Integer, wq8<Integer, Integer>> getNextMatch;
    public final CharSequence input;
    public final int limit;
    public final int startIndex;
    
    public RegexMatchSequence(final CharSequence charSequence, final int startIndex, final int limit, final BiFunction<? super CharSequence, ? super Integer, wq8<Integer, Integer>> getNextMatch) {
        Preconditions6.checkParameterNotNull((Object)charSequence, "input");
        Preconditions6.checkParameterNotNull(getNextMatch, "getNextMatch");
        this.input = charSequence;
        this.startIndex = startIndex;
        this.limit = limit;
        this.getNextMatch = (BiFunction<CharSequence, Integer, wq8<Integer, Integer>>)getNextMatch;
    }
    
    public static final CharSequence getInput(final RegexMatchSequence regexMatchSequence) {
        return regexMatchSequence.input;
    }
    
    public static final int getStartIndex(final RegexMatchSequence regexMatchSequence) {
        return regexMatchSequence.startIndex;
    }
    
    @Override
    public Iterator<IntRange2> iterator() {
        return new MatchRangeIterator(this);
    }
}
