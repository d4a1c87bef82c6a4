/*
 * Value object for a finished download that holds a content descriptor, a ly0 reachability value
 * and an int code. The first two are passed to the superclass and also kept here, where the
 * overridden getters return them. equals, hashCode and toString all cover the same three fields,
 * so instances with equal content, reachability and code behave as the same key.
 */
package app.lens;

public final class DownloadSuccess extends AbstractSessionBinding {

    public final ContentDescriptor content;
    public final com.belrorix.camerakit.internal.ly0 networkReachability;
    public final  int code;

    @Override
    public final ContentDescriptor getSessionState() {
        return content;
    }	
	
   @Override 
    public final com.belrorix.camerakit.internal.ly0 getSessionConfig() {
        return networkReachability;
    }
  
    @Override
    public boolean equals(final Object obj) {
        // Identical references skip the checks. Otherwise the type and all three fields must
        // match, and breaking out of the label falls through to true.
        if (this != obj) {
            label37: {
                if (obj instanceof DownloadSuccess) {
                    final DownloadSuccess other = (DownloadSuccess)obj;
                    if (Checks.areEqual(content, other.content) && Checks.areEqual(networkReachability, other.networkReachability) && this.code == other.code) {    
                        break label37;
                    }
                }
              return false;
            }
        }
      
        return true;
   
   }
 
    @Override
    public int hashCode() {
        // Standard 31-multiplier combination, with a null field counting as 0. For example,
        // content hash 2, reachability hash 3 and code 200 give (2 * 31 + 3) * 31 + 200 = 2215.
        final ContentDescriptor descriptor = content;
        int hashCode = 0;
        int hashCode2;
        if (descriptor != null) {
            hashCode2 = descriptor.hashCode();
        } else {
            hashCode2 = 0;
        }
        final int n = hashCode2 * 31;
        final com.belrorix.camerakit.internal.ly0 reachability = networkReachability;
				
        if (reachability != null) {
            hashCode = reachability.hashCode();
        }
      
       return (n + hashCode) * 31 + this.code;
   
   }
   
    @Override
    public String toString() {
        final StringBuilder append = new StringBuilder().append(
         "Download.End.Success(\n\t"
		 ).append("uri=");
      
			 final ContentDescriptor uriSource = content;


        // content is non-null after the constructor's check, so its uri and sha256 are read
        // directly.
        final StringBuilder append2 = append.append(uriSource.uri.value).append(", \n\t").append("sha256=");
      
			 final  ContentDescriptor hashSource = content;


        final StringBuilder append3 = append2.append(hashSource.sha256).append(", \n\t").append("networkReachability=");
      
			 final com.belrorix.camerakit.internal.ly0 reachability = networkReachability;


        final StringBuilder append4 = append3.append(reachability).append(", \n\t").append("code=");
      
       append4.append(this.code).append("\n)");
        return append4.toString();
   
   }
  
     
    public DownloadSuccess(final ContentDescriptor content, final com.belrorix.camerakit.internal.ly0 networkReachability, final int code) {
      
				 // super runs first, so the superclass receives the arguments before the non-null
				 // checks below apply.
				 super(content, networkReachability, null);
       Checks.checkParam(content, 
					"content"
					);
      
       Checks.checkParam(networkReachability, 
          "networkReachability"); 
      
       this.content = content;
       this.networkReachability = networkReachability;
       this.code = code;
      
  }
}
