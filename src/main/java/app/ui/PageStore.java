package app.ui;

import java.util.List;

/**
 * Declares storage operations for Page objects addressed by an int id.
 */
public interface PageStore {

  void remove(int id);

  Page get(int id);

  void put(Page page);

  List<Page> getPages(int id);

  void updateRange(int id, long from, long to);

}
