package de.miritra.mapp.sops;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.j_2;

import converters.UuidConverter;

import app.callbacks.l_2;
import app.callbacks.r_2;
import app.callbacks.s_2;

import domain.DocumentCategoryDataSource;
import app.sops.ui.SopCategory;

import f1.b_2;
import f1.c_2;
import f1.d_2;

import fa.k_2;
import fa.p_2;

import g1.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Reads and writes the document_category table (id, name, parentId). UUIDs are stored as text
 * through uuidConverter in both directions, so every query binds and reads ids as strings. A row
 * whose parentId is NULL counts as a root category in the queries below.
 */
public final class DocumentCategoryDao implements DocumentCategoryDataSource {
  public final RoomDatabase database;

  public final UuidConverter uuidConverter = new UuidConverter(6);

  public final l_2<DocumentCategory> insertAdapter;

  public final s_2 clearStatement;

  public DocumentCategoryDao(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new l_2<DocumentCategory>(database) {
      @Override
      public String b() {
        // On a uniqueness conflict the existing row is replaced instead of the insert failing, so
        // sending the same categories again overwrites them.
        return "INSERT OR REPLACE INTO `document_category` (`id`,`name`,`parentId`) VALUES (?,?,?)";
      }

      @Override
      public void d(final f_2 statement, final DocumentCategory entity) {
        // Parameter indexes 1 to 3 follow the column order in the INSERT text; changing one
        // without the other puts values in the wrong columns. A null id, name or parent takes the
        // G branch instead of v.
        final String _tmp = uuidConverter.fromUuid(entity.id);
        if (_tmp == null) {
          statement.G(1);
        } else {
          statement.v(1, _tmp);
        }
        if (entity.name == null) {
          statement.G(2);
        } else {
          statement.v(2, entity.name);
        }
        final String _tmp_1 = uuidConverter.fromUuid(entity.parentId);
        if (_tmp_1 == null) {
          statement.G(3);
        } else {
          statement.v(3, _tmp_1);
        }
      }
    };
    this.clearStatement = new s_2(database) {
      @Override
      public String b() {
        final String _query = "DELETE FROM document_category";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<DocumentCategory> categories) {
    database.b();
    database.a();
    database.h();
    // m() is reached only when the whole list went in without an exception; i() runs on both
    // paths.
    try {
      insertAdapter.e(categories);
      database.m();
    } finally {
      database.i();
    }
  }

  @Override
  public void clear() {
    database.b();
    final f_2 _stmt = clearStatement.a();
    database.a();
    database.h();
    try {
      _stmt.z();
      database.m();
    } finally {
      database.i();
      // The statement taken from clearStatement before the transaction is handed back here, after
      // i(), whether or not the delete threw.
      clearStatement.c(_stmt);
    }
  }

  @Override
  public void deleteByIds(final List<UUID> ids) {
    database.b();
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM document_category WHERE id IN (");
    final int _inputSize = ids.size();
    d_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    // The SQL text is rebuilt on every call because the loop below binds indexes 1 to ids.size();
    // the text must carry exactly that many parameters.
    final String _sql = _stringBuilder.toString();
    final f_2 _stmt = database.c(_sql);
    int _argIndex = 1;
    for (UUID _item : ids) {
      final String _tmp = uuidConverter.fromUuid(_item);
      if (_tmp == null) {
        _stmt.G(_argIndex);
      } else {
        _stmt.v(_argIndex, _tmp);
      }
      _argIndex++;
    }
    database.a();
    database.h();
    try {
      _stmt.z();
      database.m();
    } finally {
      database.i();
    }
  }

  @Override
  public k_2<SopCategory> observeById(final UUID categoryId) {
    final String _sql = "SELECT id, name FROM document_category WHERE id = ?";
    final r_2 _statement = r_2.a(_sql, 1);
    final String _tmp = uuidConverter.fromUuid(categoryId);
    if (_tmp == null) {
      _statement.G(1);
    } else {
      _statement.v(1, _tmp);
    }
    // The table names passed here match the tables the SQL reads; a query that starts reading
    // another table must list it too.
    return j_2.a(database, false, new String[] {"document_category"},
        new Callable<SopCategory>() {
          @Override
          public SopCategory call() throws Exception {
            final Cursor _cursor = c_2.b(database, _statement, false, null);
            try {
              final int _cursorIndexOfId = b_2.b(_cursor, "id");
              final int _cursorIndexOfName = b_2.b(_cursor, "name");
              final SopCategory _result;
              // An unknown id gives a null result, not an exception, unlike hasChildren.
              if (_cursor.moveToFirst()) {
                final UUID _tmpId;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfId);
                }
                _tmpId = uuidConverter.toUuid(_tmp_1);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _result = new SopCategory(_tmpId, _tmpName);
              } else {
                _result = null;
              }
              return _result;
            } finally {
              _cursor.close();
            }
          }

          @Override
          public void finalize() {
            // _statement belongs to this callable and is passed to j() only when the garbage
            // collector finalizes it.
            _statement.j();
          }
        });
  }

  @Override
  public p_2<Boolean> hasChildren(final UUID categoryId) {
    // EXISTS always yields exactly one row holding 0 or 1, so the empty-result exception below is
    // not reached for this SQL; a category with no child rows gives false.
    final String _sql = "SELECT CASE WHEN EXISTS (SELECT id FROM document_category WHERE parentId = ?) THEN 1 ELSE 0 END";
    final r_2 _statement = r_2.a(_sql, 1);
    final String _tmp = uuidConverter.fromUuid(categoryId);
    if (_tmp == null) {
      _statement.G(1);
    } else {
      _statement.v(1, _tmp);
    }
    return j_2.b(new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = c_2.b(database, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp_1;
            if (_cursor.isNull(0)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(0);
            }
            if (_tmp_1 == null) {
              _result = null;
            } else {
              _result = _tmp_1 != 0;
            }
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.l);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.j();
      }
    });
  }

  @Override
  public k_2<List<SopCategory>> observeNonEmptyRoots() {
    // Seed rows are categories that directly hold at least one document; each recursive step adds
    // the parent of a row already found. UNION drops duplicate rows, so a parent reached through
    // several children appears once and a parentId loop stops. Example: root A > B > C with a
    // document only in C gives C, then B, then A, and the result is [A]; a root with no documents
    // anywhere beneath it is left out.
    final String _sql = "WITH RECURSIVE nonEmptyCategories(id, name, parentId) AS (SELECT id, name, parentId FROM document_category WHERE id IN (SELECT categoryId FROM document) UNION SELECT parent.id, parent.name, parent.parentId FROM document_category parent JOIN nonEmptyCategories child ON parent.id = child.parentId) SELECT id, name FROM nonEmptyCategories WHERE parentId IS NULL ORDER BY name ASC";
    final r_2 _statement = r_2.a(_sql, 0);
    // document is listed as well, because the set of non-empty categories changes whenever
    // documents are added or removed.
    return j_2.a(database, false, new String[] {"document_category", "document"},
        new Callable<List<SopCategory>>() {
          @Override
          public List<SopCategory> call() throws Exception {
            final Cursor _cursor = c_2.b(database, _statement, false, null);
            try {
              final int _cursorIndexOfId = b_2.b(_cursor, "id");
              final int _cursorIndexOfName = b_2.b(_cursor, "name");
              final List<SopCategory> _result = new ArrayList<SopCategory>(_cursor.getCount());
              while (_cursor.moveToNext()) {
                final SopCategory _item;
                final UUID _tmpId;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfId);
                }
                _tmpId = uuidConverter.toUuid(_tmp);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item = new SopCategory(_tmpId, _tmpName);
                _result.add(_item);
              }
              return _result;
            } finally {
              _cursor.close();
            }
          }

          @Override
          public void finalize() {
            _statement.j();
          }
        });
  }

  @Override
  public k_2<List<SopCategory>> observeNonEmptyChildren(final UUID parentId) {
    // Same recursion as observeNonEmptyRoots, filtered to direct children of parentId. With A > B
    // > C and a document only in C, the children of A are [B] and the children of B are [C].
    final String _sql = "WITH RECURSIVE nonEmptyCategories(id, name, parentId) AS (SELECT id, name, parentId FROM document_category WHERE id IN (SELECT categoryId FROM document) UNION SELECT parent.id, parent.name, parent.parentId FROM document_category parent JOIN nonEmptyCategories child ON parent.id = child.parentId) SELECT id, name FROM nonEmptyCategories WHERE parentId = ? ORDER BY name ASC";
    final r_2 _statement = r_2.a(_sql, 1);
    final String _tmp = uuidConverter.fromUuid(parentId);
    if (_tmp == null) {
      _statement.G(1);
    } else {
      _statement.v(1, _tmp);
    }
    return j_2.a(database, false, new String[] {"document_category", "document"},
        new Callable<List<SopCategory>>() {
          @Override
          public List<SopCategory> call() throws Exception {
            final Cursor _cursor = c_2.b(database, _statement, false, null);
            try {
              final int _cursorIndexOfId = b_2.b(_cursor, "id");
              final int _cursorIndexOfName = b_2.b(_cursor, "name");
              final List<SopCategory> _result = new ArrayList<SopCategory>(_cursor.getCount());
              while (_cursor.moveToNext()) {
                final SopCategory _item;
                final UUID _tmpId;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfId);
                }
                _tmpId = uuidConverter.toUuid(_tmp_1);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item = new SopCategory(_tmpId, _tmpName);
                _result.add(_item);
              }
              return _result;
            } finally {
              _cursor.close();
            }
          }

          @Override
          public void finalize() {
            _statement.j();
          }
        });
  }
}
