/*
 * Node of a singly linked list holding a name and value, with next linking onward.
 */
package app.lens;

public final class LinkedEntry {
   public String name;
   public Object value;
   public LinkedEntry next;
}
