/*
 * Immutable preset entry that pairs an OriginType identifier, a DefaultsHolder uri and an index.
 * The superclass gets null, and the overridden getters return the fields held here. equals,
 * hashCode and toString all use all three fields.
 */
package app.lens;

public final class LensPreset extends PresetEntry {
    public final OriginType identifier;
    public final DefaultsHolder uri;
    public final int index;
    
		  @Override  
      public final OriginType getIdentifier() {
        return identifier;
    }
		
		  @Override 
    public final DefaultsHolder getUri() {
        return uri;
    }
	
    @Override
    public boolean equals(final Object obj) {
        if (this != obj) {
            // Only a LensPreset with an equal identifier, an equal uri and the same index breaks
            // out to true. Anything else, including null, returns false.
            label37: {
                if (obj instanceof LensPreset) {
                    final LensPreset other = (LensPreset)obj;
                    if (Checks.areEqual(identifier, other.identifier) && Checks.areEqual(uri, other.uri) && this.index == other.index) {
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
        // A null field contributes 0. For example, identifier hash 5, uri hash 7 and index 2 give
        // (5 * 31 + 7) * 31 + 2 = 5024.
        final OriginType id = identifier;
        int hashCode = 0;
        int hashCode2;
     if (id !=  null) {
            hashCode2 = id.hashCode();
        } else {
            hashCode2 = 0;
        }
        final int n = hashCode2 * 31;
        final DefaultsHolder presetUri = uri;
        if (presetUri != null) {
            hashCode = presetUri.hashCode();
        }
      
       return (n + hashCode) * 31 + index;
   
   }
   
    @Override
    public String toString() {
			 // The fields are copied to locals and printed as Preset(identifier=..., uri=...,
			 // index=...).
			 final  OriginType presetId = identifier;
			 final  DefaultsHolder presetUri = uri;
			 final int n = index;
		
        final StringBuilder sb = new StringBuilder();
        sb.append("Preset(identifier=");
        sb.append(presetId);
       sb.append(", uri=");
       sb.append(presetUri);
       sb.append(", index=");
       sb.append(n);
       sb.append(")");
        return sb.toString();
   
   }
   
    public LensPreset(final OriginType identifier, final DefaultsHolder uri, final int index) {
        super(null);
        // identifier and uri must be non-null. index may be any int, including a negative one.
        Checks.checkParam(identifier, 
         "identifier"
		 );
        Checks.checkParam(uri, 
         "uri"
		);
      
       this.identifier = identifier;
       this.uri = uri;
       this.index = index;
   
  }
}
