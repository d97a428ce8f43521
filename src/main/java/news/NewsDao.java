package news;

/**
 * Room DAO for the news table, handed out by AppDatabase.getNewsDao(). Nothing in the tree calls
 * a query on it yet, so it declares none.
 */
public interface NewsDao {
}
