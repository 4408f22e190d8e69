// Stand-in for androidx.room:room-runtime's RoomDatabase (an Android-only library). It opens
// a real SQLite database with a table per @Entity (@PrimaryKey, @Ignore, @Embedded and
// @TypeConverters honoured), drops and remakes the tables on a version change when
// fallbackToDestructiveMigration was asked, and runs each DAO method as its annotation says.
// Room's annotations are kept only in the class files, so they are read there with ASM; the
// abstract database class gets a generated subclass whose DAO getters return DAO proxies.
package androidx.room;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class RoomDatabase {
    // SQLiteDatabase's conflict algorithms, by Room's OnConflictStrategy value
    private static final int[] CONFLICT = {SQLiteDatabase.CONFLICT_NONE, SQLiteDatabase.CONFLICT_REPLACE,
            SQLiteDatabase.CONFLICT_ROLLBACK, SQLiteDatabase.CONFLICT_ABORT, SQLiteDatabase.CONFLICT_FAIL,
            SQLiteDatabase.CONFLICT_IGNORE};

    private SQLiteOpenHelper helper;
    private final Map<Class<?>, EntityTable> tables = new HashMap<>();
    private final Map<Class<?>, Object> daos = new HashMap<>();

    public void close() {
        helper.close();
    }

    public Object getDao(Class<?> daoClass) {
        synchronized (daos) {
            return daos.computeIfAbsent(daoClass, c -> Proxy.newProxyInstance(c.getClassLoader(), new Class<?>[]{c}, new DaoHandler(c)));
        }
    }

    public static class Builder<T extends RoomDatabase> {
        private final Context context;
        private final Class<T> klass;
        private final String name;
        private boolean destructiveMigration;

        Builder(Context context, Class<T> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        public Builder<T> fallbackToDestructiveMigration() {
            destructiveMigration = true;
            return this;
        }

        @SuppressWarnings("unchecked")
        public T build() {
            Map<String, Object> database = new ClassInfo(klass).annotations.get("Landroidx/room/Database;");
            RoomDatabase db = (RoomDatabase) newInstance(generateSubclass(klass));
            for (Object entity : (List<?>) database.get("entities")) {
                Class<?> entityClass = loadClass(klass, (Type) entity);
                db.tables.put(entityClass, new EntityTable(entityClass));
            }
            db.open(context, name, (Integer) database.get("version"), destructiveMigration);
            return (T) db;
        }
    }

    private void open(Context context, String name, int version, boolean destructiveMigration) {
        // Unlike Room, no identity hash is stored or checked, so a schema changed without a
        // version bump goes undetected.
        helper = new SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (EntityTable table : tables.values()) {
                    db.execSQL(table.createSql());
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                migrate(db, oldVersion, newVersion);
            }

            @Override
            public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                migrate(db, oldVersion, newVersion);
            }

            private void migrate(SQLiteDatabase db, int oldVersion, int newVersion) {
                if (!destructiveMigration) {
                    throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion + " was required but not found");
                }
                for (EntityTable table : tables.values()) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table.name + "`");
                }
                onCreate(db);
            }
        };
    }

    // public class <Db>_Impl extends <Db> { each abstract DAO getter returns getDao(DaoClass) }
    private static Class<?> generateSubclass(Class<?> klass) {
        String superName = Type.getInternalName(klass);
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        writer.visit(Opcodes.V1_8, Opcodes.ACC_PUBLIC | Opcodes.ACC_SUPER, superName + "_Impl", null, superName, null);
        MethodVisitor init = writer.visitMethod(Opcodes.ACC_PUBLIC, "<init>", "()V", null, null);
        init.visitCode();
        init.visitVarInsn(Opcodes.ALOAD, 0);
        init.visitMethodInsn(Opcodes.INVOKESPECIAL, superName, "<init>", "()V", false);
        init.visitInsn(Opcodes.RETURN);
        init.visitMaxs(0, 0);
        init.visitEnd();
        for (Method method : klass.getMethods()) {
            if (!Modifier.isAbstract(method.getModifiers()) || method.getParameterCount() != 0) {
                continue;
            }
            MethodVisitor getter = writer.visitMethod(Opcodes.ACC_PUBLIC, method.getName(), Type.getMethodDescriptor(method), null, null);
            getter.visitCode();
            getter.visitVarInsn(Opcodes.ALOAD, 0);
            getter.visitLdcInsn(Type.getType(method.getReturnType()));
            getter.visitMethodInsn(Opcodes.INVOKEVIRTUAL, "androidx/room/RoomDatabase", "getDao", "(Ljava/lang/Class;)Ljava/lang/Object;", false);
            getter.visitTypeInsn(Opcodes.CHECKCAST, Type.getInternalName(method.getReturnType()));
            getter.visitInsn(Opcodes.ARETURN);
            getter.visitMaxs(0, 0);
            getter.visitEnd();
        }
        writer.visitEnd();
        byte[] bytes = writer.toByteArray();
        var loader = new ClassLoader(klass.getClassLoader()) {
            Class<?> define() {
                return defineClass(null, bytes, 0, bytes.length);
            }
        };
        return loader.define();
    }

    private static Object newInstance(Class<?> klass) {
        try {
            Constructor<?> constructor = klass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + klass, e);
        }
    }

    private static Class<?> loadClass(Class<?> near, Type type) {
        try {
            return Class.forName(type.getClassName(), true, near.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    // The Room annotations of a class, its fields (in declaration order) and its methods
    private static final class ClassInfo extends ClassVisitor {
        final Map<String, Map<String, Object>> annotations = new HashMap<>();
        final Map<String, Map<String, Map<String, Object>>> members = new LinkedHashMap<>();
        final List<String> fields = new ArrayList<>();

        ClassInfo(Class<?> klass) {
            super(Opcodes.ASM9);
            try (InputStream in = klass.getClassLoader().getResourceAsStream(Type.getInternalName(klass) + ".class")) {
                new ClassReader(in).accept(this, ClassReader.SKIP_CODE);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + klass, e);
            }
        }

        @Override
        public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
            return collect(annotations, descriptor);
        }

        @Override
        public FieldVisitor visitField(int access, String name, String descriptor, String signature, Object value) {
            Map<String, Map<String, Object>> fieldAnnotations = new HashMap<>();
            if ((access & Opcodes.ACC_STATIC) == 0) {
                fields.add(name);
                members.put(name, fieldAnnotations);
            }
            return new FieldVisitor(Opcodes.ASM9) {
                @Override
                public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                    return collect(fieldAnnotations, descriptor);
                }
            };
        }

        @Override
        public MethodVisitor visitMethod(int access, String name, String descriptor, String signature, String[] exceptions) {
            Map<String, Map<String, Object>> methodAnnotations = new HashMap<>();
            members.put(name + descriptor, methodAnnotations);
            return new MethodVisitor(Opcodes.ASM9) {
                @Override
                public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                    return collect(methodAnnotations, descriptor);
                }
            };
        }

        private static AnnotationVisitor collect(Map<String, Map<String, Object>> target, String descriptor) {
            Map<String, Object> values = new HashMap<>();
            target.put(descriptor, values);
            return new AnnotationVisitor(Opcodes.ASM9) {
                @Override
                public void visit(String name, Object value) {
                    values.put(name, value);
                }

                @Override
                public void visitEnum(String name, String descriptor, String value) {
                    values.put(name, value);
                }

                @Override
                public AnnotationVisitor visitArray(String name) {
                    List<Object> list = new ArrayList<>();
                    values.put(name, list);
                    return new AnnotationVisitor(Opcodes.ASM9) {
                        @Override
                        public void visit(String ignored, Object value) {
                            list.add(value);
                        }
                    };
                }
            };
        }
    }

    // One column: a field of the entity, or of an @Embedded object, maybe stored through a converter
    private static final class Column {
        final Field field;
        final Field embeddedIn;
        Object converter;
        Method toDatabase;
        Method fromDatabase;

        Column(Field field, Field embeddedIn) {
            this.field = field;
            this.embeddedIn = embeddedIn;
            field.setAccessible(true);
        }

        Class<?> storedType() {
            return toDatabase != null ? toDatabase.getReturnType() : field.getType();
        }

        String sqlType() {
            Class<?> type = storedType();
            if (type == String.class) return "TEXT";
            if (type == double.class || type == Double.class || type == float.class || type == Float.class) return "REAL";
            if (type.isPrimitive() || Number.class.isAssignableFrom(type) || type == Boolean.class) return "INTEGER";
            return "BLOB";
        }

        Object read(Object entity) throws ReflectiveOperationException {
            Object value = field.get(entity);
            return toDatabase != null ? toDatabase.invoke(converter, value) : value;
        }

        Object fromCursor(Cursor cursor, int index) throws ReflectiveOperationException {
            Class<?> type = storedType();
            Object value;
            if (cursor.isNull(index)) value = null;
            else if (type == String.class) value = cursor.getString(index);
            else if (type == int.class || type == Integer.class) value = cursor.getInt(index);
            else if (type == long.class || type == Long.class) value = cursor.getLong(index);
            else if (type == double.class || type == Double.class) value = cursor.getDouble(index);
            else if (type == float.class || type == Float.class) value = cursor.getFloat(index);
            else if (type == boolean.class || type == Boolean.class) value = cursor.getInt(index) != 0;
            else value = cursor.getBlob(index);
            return fromDatabase != null ? fromDatabase.invoke(converter, value) : value;
        }
    }

    private static final class EntityTable {
        final Class<?> entityClass;
        final String name;
        final List<Column> columns = new ArrayList<>();
        Column primaryKey;

        EntityTable(Class<?> entityClass) {
            this.entityClass = entityClass;
            ClassInfo info = new ClassInfo(entityClass);
            Object tableName = info.annotations.get("Landroidx/room/Entity;").get("tableName");
            name = tableName != null ? (String) tableName : entityClass.getSimpleName();
            try {
                for (String fieldName : info.fields) {
                    Map<String, Map<String, Object>> annotations = info.members.get(fieldName);
                    if (annotations.containsKey("Landroidx/room/Ignore;")) continue;
                    Field field = entityClass.getDeclaredField(fieldName);
                    // Only a field's own @TypeConverters, and only its first class, is used; Room
                    // also takes converters declared on the database, DAO, entity or method.
                    Map<String, Object> converters = annotations.get("Landroidx/room/TypeConverters;");
                    if (converters == null && annotations.containsKey("Landroidx/room/Embedded;")) {
                        for (String embeddedName : new ClassInfo(field.getType()).fields) {
                            columns.add(new Column(field.getType().getDeclaredField(embeddedName), field));
                        }
                        field.setAccessible(true);
                        continue;
                    }
                    Column column = new Column(field, null);
                    if (converters != null) {
                        Class<?> converterClass = loadClass(entityClass, (Type) ((List<?>) converters.get("value")).get(0));
                        useConverter(column, converterClass);
                    }
                    if (annotations.containsKey("Landroidx/room/PrimaryKey;")) primaryKey = column;
                    columns.add(column);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot map entity " + entityClass, e);
            }
        }

        // The @TypeConverter taking the field's type stores it; the one giving that type back reads it
        private static void useConverter(Column column, Class<?> converterClass) {
            ClassInfo info = new ClassInfo(converterClass);
            column.converter = newInstance(converterClass);
            for (Method method : converterClass.getDeclaredMethods()) {
                Map<String, Map<String, Object>> annotations = info.members.get(method.getName() + Type.getMethodDescriptor(method));
                if (annotations == null || !annotations.containsKey("Landroidx/room/TypeConverter;")) continue;
                if (method.getGenericParameterTypes()[0].equals(column.field.getGenericType())) column.toDatabase = method;
                if (method.getGenericReturnType().equals(column.field.getGenericType())) column.fromDatabase = method;
            }
        }

        String createSql() {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS `" + name + "` (");
            for (Column column : columns) {
                // Each column is named after its field and gets no NOT NULL; Room uses
                // @ColumnInfo(name), adds NOT NULL for primitive and @NonNull fields, and creates
                // the entity's indices and foreign keys.
                sql.append('`').append(column.field.getName()).append("` ").append(column.sqlType()).append(", ");
            }
            return sql.append("PRIMARY KEY(`").append(primaryKey.field.getName()).append("`))").toString();
        }

        ContentValues toValues(Object entity) throws ReflectiveOperationException {
            ContentValues values = new ContentValues();
            for (Column column : columns) {
                Object owner = column.embeddedIn != null ? column.embeddedIn.get(entity) : entity;
                Object value = owner == null ? null : column.read(owner);
                String key = column.field.getName();
                if (value == null) values.putNull(key);
                else if (value instanceof String) values.put(key, (String) value);
                else if (value instanceof Integer) values.put(key, (Integer) value);
                else if (value instanceof Long) values.put(key, (Long) value);
                else if (value instanceof Double) values.put(key, (Double) value);
                else if (value instanceof Float) values.put(key, (Float) value);
                else if (value instanceof Boolean) values.put(key, (Boolean) value);
                else values.put(key, (byte[]) value);
            }
            return values;
        }

        String[] primaryKeyArgs(Object entity) throws ReflectiveOperationException {
            return new String[]{String.valueOf(primaryKey.read(entity))};
        }

        Object fromCursor(Cursor cursor) throws ReflectiveOperationException {
            Object entity = newInstance(entityClass);
            Map<Field, List<Object>> embedded = new LinkedHashMap<>();
            for (Column column : columns) {
                int index = cursor.getColumnIndex(column.field.getName());
                if (index < 0) continue;
                Object value = column.fromCursor(cursor, index);
                if (column.embeddedIn != null) embedded.computeIfAbsent(column.embeddedIn, f -> new ArrayList<>()).add(value);
                else column.field.set(entity, value);
            }
            for (Map.Entry<Field, List<Object>> entry : embedded.entrySet()) {
                // The embedded object is built even when all its columns are NULL, where Room
                // leaves the field null; Room also matches constructor parameters by name, not by
                // count and column order.
                entry.getKey().set(entity, construct(entry.getKey().getType(), entry.getValue()));
            }
            return entity;
        }

        // An @Embedded object from its columns' values, through the constructor taking them all
        private Object construct(Class<?> type, List<Object> values) throws ReflectiveOperationException {
            for (Constructor<?> constructor : type.getDeclaredConstructors()) {
                if (constructor.getParameterCount() == values.size()) {
                    constructor.setAccessible(true);
                    return constructor.newInstance(values.toArray());
                }
            }
            Object object = newInstance(type);
            int i = 0;
            for (Column column : columns) {
                if (column.embeddedIn != null && column.embeddedIn.getType() == type) column.field.set(object, values.get(i++));
            }
            return object;
        }
    }

    private final class DaoHandler implements InvocationHandler {
        private final ClassInfo info;

        DaoHandler(Class<?> daoClass) {
            info = new ClassInfo(daoClass);
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            Map<String, Map<String, Object>> annotations = info.members.get(method.getName() + Type.getMethodDescriptor(method));
            // No thread check here; Room throws when a DAO method runs on the main thread unless
            // allowMainThreadQueries() was set.
            SQLiteDatabase db = helper.getWritableDatabase();
            if (annotations.containsKey("Landroidx/room/Query;")) {
                return query(db, method, (String) annotations.get("Landroidx/room/Query;").get("value"), args);
            }
            // The table is chosen from the first argument's class, so only a single entity is
            // handled; Room also takes arrays, collections and varargs of entities.
            EntityTable table = tables.get(args[0].getClass());
            if (annotations.containsKey("Landroidx/room/Insert;")) {
                Object onConflict = annotations.get("Landroidx/room/Insert;").get("onConflict");
                db.insertWithOnConflict(table.name, null, table.toValues(args[0]),
                        CONFLICT[onConflict == null ? OnConflictStrategy.ABORT : (Integer) onConflict]);
            } else if (annotations.containsKey("Landroidx/room/Update;")) {
                // @Update's onConflict is not read, so SQLite's default ABORT applies whatever it
                // says.
                db.update(table.name, table.toValues(args[0]), "`" + table.primaryKey.field.getName() + "` = ?", table.primaryKeyArgs(args[0]));
            } else if (annotations.containsKey("Landroidx/room/Delete;")) {
                db.delete(table.name, "`" + table.primaryKey.field.getName() + "` = ?", table.primaryKeyArgs(args[0]));
            } else {
                throw new UnsupportedOperationException(method + " has no Room annotation");
            }
            // Always null; Room returns the new row id from an @Insert declared with a long
            // result, and the changed row count from @Update or @Delete declared with an int
            // result.
            return null;
        }

        // Binds each :name to the parameter of that name, then maps the rows to a list or to one entity (or null)
        private Object query(SQLiteDatabase db, Method method, String sql, Object[] args) throws ReflectiveOperationException {
            Map<String, Object> parameters = new HashMap<>();
            for (int i = 0; i < method.getParameterCount(); i++) {
                // Names come from reflection, which gives arg0, arg1 and so on unless the DAO was
                // compiled with -parameters; Room reads them from the source.
                parameters.put(method.getParameters()[i].getName(), args[i]);
            }
            List<String> bound = new ArrayList<>();
            Matcher matcher = Pattern.compile(":(\\w+)").matcher(sql);
            while (matcher.find()) {
                // Each value is bound as its String.valueOf text, so null becomes the text null;
                // Room binds typed values, binds null as SQL NULL and expands a collection into
                // one placeholder per element.
                bound.add(String.valueOf(parameters.get(matcher.group(1))));
            }
            boolean many = List.class.isAssignableFrom(method.getReturnType());
            Class<?> rowClass = many
                    ? (Class<?>) ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0]
                    : method.getReturnType();
            // Rows map only to a listed entity class, and the result is only a List or a single
            // row; Room also returns scalars, other POJOs, LiveData and more.
            EntityTable table = tables.get(rowClass);
            List<Object> rows = new ArrayList<>();
            try (Cursor cursor = db.rawQuery(matcher.replaceAll("?"), bound.toArray(new String[0]))) {
                while (cursor.moveToNext()) {
                    rows.add(table.fromCursor(cursor));
                }
            }
            return many ? rows : (rows.isEmpty() ? null : rows.get(0));
        }
    }
}
