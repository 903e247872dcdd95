/*
 * Adapts a compiled statement to StatementBase for SQL that yields no rows. Binders and getters
 * check closed state through throwIfClosed, and binds go straight to the delegate. step executes
 * and returns false, getColumnCount reports 0, and every column getter raises error 21 with "no
 * row".
 */
package unnamed;

import java.io.IOException;

public final class SqliteStatementWrapper extends StatementBase {
    public final CompiledStatement delegate;

    public SqliteStatementWrapper(WritableDatabase database, String sql) {
        super(database, sql);
        database.getClass();
        sql.getClass();
        // The SQL is compiled once here; the null checks above throw before compiling when either
        // argument is null.
        this.delegate = database.compileStatement(sql);
    }

    @Override
    public final boolean step() {
        throwIfClosed();
        this.delegate.statement.execute();
        return false;
    }

    @Override
    public final void bindBlob(int i, byte[] value) {
        throwIfClosed();
        this.delegate.bindBlob(i, value);
    }

    @Override
    public final void bindLong(int i, long value) {
        throwIfClosed();
        this.delegate.bindLong(i, value);
    }

    @Override
    public final void bindNull(int i) {
        throwIfClosed();
        this.delegate.bindNull(i);
    }

    @Override
    public final void bindText(int i, String value) {
        // A null value fails here, before the closed check, and never reaches bindString.
        value.getClass();
        throwIfClosed();
        this.delegate.bindString(i, value);
    }

    @Override 
    public final void close() throws IOException {
        this.delegate.close();
        // The flag is set only after the delegate closes; if that close throws, the wrapper stays
        // open.
        this.closed = true;
    }

    @Override
    public final int getColumnCount() {
        throwIfClosed();
        return 0;
    }

    @Override
    public final String getColumnName(int i) {
        throwIfClosed();
        SqliteErrors.throwError(21, "no row");
        // Reached only if throwError returns; throw null then raises NullPointerException.
        throw null;
    }

    @Override
    public final long getLong(int i) {
        throwIfClosed();
        SqliteErrors.throwError(21, "no row");
        throw null;
    }

    @Override
    public final String getString(int i) {
        throwIfClosed();
        SqliteErrors.throwError(21, "no row");
        throw null;
    }

    @Override
    public final boolean isNull(int i) {
        throwIfClosed();
        SqliteErrors.throwError(21, "no row");
        throw null;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final byte[] getBlob(int i) {
        throwIfClosed();
        SqliteErrors.throwError(21, "no row");
        throw null;
    }
}
