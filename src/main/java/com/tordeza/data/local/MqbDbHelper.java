/*
 * Gives access to the prepared question database file mqb.db as a lazily created singleton and
 * patches its content when the stored version is older. The helper is built only when the file
 * already exists in the app's database directory, and onCreate creates no tables. onUpgrade
 * applies row fixes to question and answer data cumulatively, so a file at any older version gets
 * each later fix in order.
 */
package com.tordeza.data.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.tordeza.base.db.DbHelper;
import com.tordeza.base.tools.FileUtils;
import com.j256.ormlite.support.ConnectionSource;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MqbDbHelper extends DbHelper {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Volatile so that the double-checked null test in getInstance sees a fully built helper from
     * other threads.
     */
    private static volatile MqbDbHelper instance = null;

    public static MqbDbHelper getInstance(Context context) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{context}, null, patchRedirect, true, 5351)) {
            return (MqbDbHelper) PatchProxy.accessDispatch(new Object[]{context}, null, patchRedirect, true, 5351);
        }
        if (instance == null) {
            synchronized (MqbDbHelper.class) {
                // If the file is missing, instance stays null, null is returned, and the next call
                // checks again. Once created, the version 5 helper is reused for every context.
                if (instance == null && FileUtils.fileIsExist(context.getDatabasePath("mqb.db").getAbsolutePath())) {
                    instance = new MqbDbHelper(context, "mqb.db", null, 5);
                }
            }
        }
        return instance;
    }

    public MqbDbHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory factory, int databaseVersion) {
        super(context, databaseName, factory, databaseVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{db, connectionSource, new Integer(oldVersion), new Integer(newVersion)}, this, patchRedirect, false, 5352)) {
            PatchProxy.accessDispatchVoid(new Object[]{db, connectionSource, new Integer(oldVersion), new Integer(newVersion)}, this, patchRedirect, false, 5352);
            return;
        }
        // Only a version 1 file gets these three question corrections.
        if (oldVersion == 1) {
            db.execSQL("UPDATE mqb_question SET title = '男性，47岁，因健康查体发现心房颤动而入院，平日无心悸感，既往体健，无高血压、糖尿病、甲亢病史。超声心动图检查心脏结构正常，化验血脂正常，对该患者的最佳处理方案是' WHERE code = '2015N060A';");
            db.execSQL("UPDATE mqb_question SET analysis = '本题旨在考查考生对胃癌的癌前病变和疾病的掌握程度。胃癌组织发生推测来源于胃腺颈部干细胞。黏膜肠上皮化生、黏膜上皮非典型增生、萎缩性胃炎、胃溃疡、胃腺瘤与胃癌发生关系密切。早期胃癌标本检查，可以见到肠上皮化生与胃癌移行过程，肠型胃癌癌旁黏膜内约88.2％有肠上皮化生。萎缩性胃炎可以通过肠上皮化生、非典型增生逐渐癌变。胃溃疡癌变率低于l％。胃腺瘤也可以发生癌变。故正确答案是A、B、C、D。' WHERE code = '2005N139X';");
            db.execSQL("UPDATE mqb_question SET solution = 'D' WHERE CODE = '2010N066A';");
        }
        // These tests use <= rather than ==, so a version 1 file runs every block below in turn up
        // to version 5. A new version needs another block here and a higher number in getInstance.
        if (oldVersion <= 2) {
            db.execSQL("UPDATE mqb_answer SET solutions = '{\"D\":\"应用外周动静脉血管扩张剂\",\"A\":\"高流量吸氧\",\"B\":\"选用中枢交感神经抑制剂\",\"C\":\"使用短效β受体阻滞剂\"}' WHERE id = 1633;");
        }
        if (oldVersion <= 3) {
            db.execSQL("UPDATE mqb_question SET solution = 'D' WHERE CODE = '2015N055A';");
        }
        if (oldVersion <= 4) {
            db.execSQL("UPDATE mqb_question SET solution = 'B' WHERE CODE = '2010N055A';");
        }
    }
}
