/*
 * Step from one schema version to another; subclasses override one of the two migrate methods.
 * migrate(DatabaseConnection) unwraps a SupportDatabaseConnection to its db and forwards it to
 * migrate(WritableDatabase), which throws MigrationNotImplementedError unless overridden. Any
 * other connection type throws at once.
 */
package unnamed;

public abstract class Migration {
    public final int endVersion;
    public final int startVersion;

    public Migration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    public void migrate(DatabaseConnection connection) {
        connection.getClass();
        if (!(connection instanceof SupportDatabaseConnection)) {
            throw new MigrationNotImplementedError("Migration functionality with a provided SQLiteDriver requires overriding the migrate(SQLiteConnection) function.");
        }
        migrate(((SupportDatabaseConnection) connection).db);
    }

    public void migrate(WritableDatabase writableDatabase) {
        writableDatabase.getClass();
        throw new MigrationNotImplementedError("Migration functionality with a SupportSQLiteDatabase (without a provided SQLiteDriver) requires overriding the migrate(SupportSQLiteDatabase) function.");
    }
}
