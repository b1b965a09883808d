package storage;

/**
 * Type of AppDatabase.Companion. SingletonProvider only locks on it while it builds the database.
 */
public final class AppDatabaseCompanion {
}
