package app.lens;

public class OutputFileInfo {
    public String outputPath;

    @Override
    public String toString() {
        return "OutputFileInfo{outputPath='" + outputPath + "', endPresentationTimeUs=-1}";
    }
}
