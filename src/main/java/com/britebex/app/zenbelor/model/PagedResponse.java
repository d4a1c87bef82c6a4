/*
 * One page of a list api result: the items, next and previous links, and pagination metadata such
 * as current page, totals and first or last page flags.
 */
package com.britebex.app.zenbelor.model;

import java.util.List;

public class PagedResponse<T> {
  public static final int PAGE_SIZE = 50;
  public List<T> data;
  public Links links;
  public Metadata metadata;

  public static class Links {
    public String next;
    public String prev;
  }

  public static class Metadata {
    public Pagination pagination;
  }

  public static class Pagination {
    public int currentPage;
    public boolean firstPage;
    public boolean lastPage;
    public int total;
    public int totalPages;
    int offset;
    int limit;
  }
}
