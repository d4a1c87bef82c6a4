/*
 * Describes one named property backed by a single annotated member, and answers each accessor by
 * checking what kind of member it holds: a field, a parameter, a method with one parameter, or a
 * method with none. The static factories J and L both route to the protected constructor, as N
 * does directly, and each passes the introspector taken from the config. The constructor replaces
 * null metadata with STD_OPTIONAL. The type queries y and z fall back to an unknown type and
 * Object.class when there is no member. getWrapperName returns null when either the introspector
 * or the member is missing. All state is final and is set once at construction.
 */
package com.fasterxml.jackson.databind.util;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.AnnotationIntrospector;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.PropertyMetadata;
import com.fasterxml.jackson.databind.PropertyName;
import com.fasterxml.jackson.databind.cfg.MapperConfig;
import com.fasterxml.jackson.databind.introspect.Annotated;
import com.fasterxml.jackson.databind.introspect.AnnotatedField;
import com.fasterxml.jackson.databind.introspect.AnnotatedMember;
import com.fasterxml.jackson.databind.introspect.AnnotatedMethod;
import com.fasterxml.jackson.databind.introspect.AnnotatedParameter;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.util.Collections;
import java.util.Iterator;

/**
 * Property definition backed by a single annotated member with a given name.
 */
public class p_2
    extends com.fasterxml.jackson.databind.introspect.j_2
{
    /**
     * Used only by getWrapperName; when it is null, no wrapper name is reported.
     */
    protected final AnnotationIntrospector b;

    /**
     * Name of the property
     */
    protected final PropertyName e;

    /**
     * Member that represents the property
     */
    protected final AnnotatedMember c;

    /**
     * Returned unchanged by d(). The constructor applies no default here, so a null passed through
     * N stays null.
     */
    protected final JsonInclude.Value f;

    /**
     * Never null after construction, because a null argument becomes
     * PropertyMetadata.STD_OPTIONAL.
     */
    protected final PropertyMetadata d;

    /*
    /**********************************************************************
    /* Construction
    /**********************************************************************
     */

    protected p_2(AnnotationIntrospector intr,
            AnnotatedMember member, PropertyName name,
            PropertyMetadata metadata, JsonInclude.Value inclusion)
    {
        super();
        this.b = intr;
        this.c = member;
        this.e = name;
        this.d = (metadata == null) ? PropertyMetadata.STD_OPTIONAL : metadata;
        this.f = inclusion;
    }

    /**
     * Creates a definition with the default inclusion and no metadata.
     */
    public static p_2 J(MapperConfig<?> config,
            AnnotatedMember member, PropertyName name)
    {
        // Passes null metadata, which the constructor turns into STD_OPTIONAL, and the a_6 value
        // from j_2 as the inclusion.
        return N(config, member, name, null, com.fasterxml.jackson.databind.introspect.j_2.a_6);
    }

    /**
     * Creates a definition whose inclusion comes from the given include setting;
     * null or USE_DEFAULTS means the default inclusion.
     */
    public static p_2 L(MapperConfig<?> config,
            AnnotatedMember member, PropertyName name,
            PropertyMetadata metadata, JsonInclude.Include inclValue)
    {
        JsonInclude.Value inclusion;
        // For example, Include.NON_NULL becomes Value.construct(NON_NULL, null), where the null
        // second argument leaves content inclusion unspecified; null and USE_DEFAULTS both fall
        // back to a_6.
        if ((inclValue == null) || (inclValue == JsonInclude.Include.USE_DEFAULTS)) {
            inclusion = com.fasterxml.jackson.databind.introspect.j_2.a_6;
        } else {
            inclusion = JsonInclude.Value.construct(inclValue, null);
        }
        return new p_2(config.getAnnotationIntrospector(),
                member, name, metadata, inclusion);
    }

    /**
     * Unlike L, stores the inclusion exactly as given, without substituting a default.
     */
    public static p_2 N(MapperConfig<?> config,
            AnnotatedMember member, PropertyName name,
            PropertyMetadata metadata, JsonInclude.Value inclusion)
    {
        return new p_2(config.getAnnotationIntrospector(),
                member, name, metadata, inclusion);
    }
    
    /*
    /**********************************************************************
    /* Overridden accessors
    /**********************************************************************
     */
    
    @Override
    public PropertyName getFullName() { return e; }

    /**
     * Takes only the simple part of the full PropertyName, so any namespace is dropped.
     */
    @Override
    public String getName() { return e.getSimpleName(); }

    @Override
    public PropertyMetadata getMetadata() { return d; }

    /*
    /**********************************************************************
    /* Other public accessors
    /**********************************************************************
     */

    @Override
    public JsonInclude.Value d() { return f; }

    /**
     * Asks the introspector on every call; the result is not cached.
     */
    @Override
    public PropertyName getWrapperName() {
        if ((b == null) || (c == null)) {
            return null;
        }
        return b.findWrapperName(c);
    }

    /*
     /**********************************************************************
     /* Serialization, main-level
     /**********************************************************************
     */

    @Override
    public AnnotatedMethod B() {
        // Only a method with exactly one parameter qualifies here. A method with no parameters is
        // returned by s instead, so one member never satisfies both B and s.
        if (c instanceof AnnotatedMethod) {
            if (((AnnotatedMethod) c).getParameterCount() == 1) {
                return ((AnnotatedMethod) c);
            }
        }
        return null;
    }

    /**
     * True only when the member is an AnnotatedParameter.
     */
    @Override
    public boolean C() { return c instanceof AnnotatedParameter; }

    /**
     * True only for a field member; visibility is not checked.
     */
    @Override
    public boolean D() { return c instanceof AnnotatedField; }

    @Override
    public boolean E(PropertyName name) {
        // Compares the whole PropertyName, including any namespace. This needs e to be non-null,
        // since equals is called on it.
        return this.e.equals(name);
    }

    @Override public boolean F() {
        // True exactly when B finds a one-parameter method.
        return (B() != null);
    }

    /**
     * G and H return false whatever member is held.
     */
    @Override public boolean G() { return false; }

    @Override public boolean H() { return false; }

    /*
    /**********************************************************************
    /* Helper methods, type introspection
    /**********************************************************************
     */

    @Override
    public AnnotatedParameter m() {
        // Returns null for fields and methods, so callers can use it as a type test.
        return (c instanceof AnnotatedParameter) ? (AnnotatedParameter) c : null;
    }

    @Override
    public Iterator<AnnotatedParameter> n() {
        AnnotatedParameter param = m();
        if (param == null) {
            // With no parameter member, the result comes from g_2.m() rather than a singleton.
            return g_2.m();
        }
        return Collections.singleton(param).iterator();
    }

    @Override
    public AnnotatedField r() {
        // Null unless the member is a field.
        return (c instanceof AnnotatedField) ? (AnnotatedField) c : null;
    }

    @Override
    public AnnotatedMethod s() {
        if (c instanceof AnnotatedMethod) {
            // Only a method with zero parameters qualifies, which is the counterpart of B's
            // one-parameter rule.
            if (((AnnotatedMethod) c).getParameterCount() == 0) {
                return (AnnotatedMethod) c;
            }
        }
        return null;
    }

    /**
     * Returns the member whatever its kind, and may return null.
     */
    @Override
    public AnnotatedMember v() { return c; }

    @Override
    public JavaType y() {
        final Annotated accessor = c;
        if (accessor == null) {
            // For example, a field declared as List<String> gives its full generic JavaType, while
            // a missing member gives the unknown type.
            return TypeFactory.unknownType();
        }
        return accessor.getType();
    }

    @Override
    public Class<?> z() {
        final Annotated accessor = c;
        if (accessor == null) {
            // Raw class of the member; Object.class stands in when no member is set.
            return Object.class;
        }
        return accessor.getRawType();
    }
}
