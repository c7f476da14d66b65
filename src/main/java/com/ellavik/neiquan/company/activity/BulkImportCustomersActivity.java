/*
 * Imports customers in bulk from a text table. The select button opens LocalFileActivity with
 * REQUEST_FILE, and onActivityResult takes the chosen path from the "localfile_selected" extra.
 * readCustomers turns each non-empty line into an ExcelInfo.Info, and the rows are passed on to
 * OpenExeclActivity along with the file name. A read error shows a toast instead.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.ExcelInfo;
import com.ellavik.neiquan.company.util.ToastUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Bulk import of customers: the user picks a table file (one customer a line, cells split by
 * comma or tab, a header line first) and its rows go to OpenExeclActivity for submission.
 * Columns: name, sex, phone, birthday, visit date, visit time, remark.
 */
public class BulkImportCustomersActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code handed to LocalFileActivity. onActivityResult ignores results that carry any
     * other code, or that are cancelled or have no data.
     */
    private static final int REQUEST_FILE = 1;
    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_bulk_import);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.title_title)).setText("客户信息批量导入");
        findViewById(R.id.title_back).setOnClickListener(this);
        findViewById(R.id.btn_select).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_select:
                LocalFileActivity.startIntent(context, REQUEST_FILE);
                break;
        }
    }

    public static void startIntent(Context context) {
        Intent intent = new Intent(context, BulkImportCustomersActivity.class);
        ((Activity) context).startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FILE && resultCode == RESULT_OK && data != null) {
            File file = new File(data.getStringExtra("localfile_selected"));
            try {
                List<ExcelInfo.Info> customers = readCustomers(file);
                // The first row is the header, so more than one row is needed for any customer. A
                // file holding only a header line, or only blank lines, gets the "no customers"
                // toast.
                if (customers.size() > 1) {
                    OpenExeclActivity.startIntent(context, customers, file.getName());
                } else {
                    ToastUtil.showMust(context, "文件中没有客户");
                }
            } catch (IOException e) {
                ToastUtil.showMust(context, "文件读取失败");
            }
        }
    }

    /**
     * One Info per non-empty line, the header line included (OpenExeclActivity drops it).
     */
    static List<ExcelInfo.Info> readCustomers(File file) throws IOException {
        List<ExcelInfo.Info> list = new ArrayList<>();
        // FileReader decodes with the platform default charset, so the file is read in that
        // encoding.
        BufferedReader reader = new BufferedReader(new FileReader(file));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                // Blank and whitespace-only lines are skipped and do not count toward the row
                // total checked in onActivityResult.
                if (line.trim().isEmpty()) {
                    continue;
                }
                // Commas and tabs both split cells, and they may be mixed on one line. The -1
                // limit keeps trailing empty cells, so "Ann,F,,," gives five cells rather than
                // two.
                String[] cells = line.split("[,\t]", -1);
                ExcelInfo.Info info = new ExcelInfo.Info();
                info.name = cell(cells, 0);
                info.sex = cell(cells, 1);
                info.phone = cell(cells, 2);
                info.birthday = cell(cells, 3);
                info.visitDate = cell(cells, 4);
                info.visitDateTime = cell(cells, 5);
                info.remark = cell(cells, 6);
                list.add(info);
            }
        } finally {
            // Closed in finally so the file is released even when readLine throws.
            reader.close();
        }
        return list;
    }

    /**
     * A missing cell becomes "" and every present cell is trimmed. For example, the line "Ann,F"
     * yields name "Ann", sex "F", and empty phone through remark.
     */
    private static String cell(String[] cells, int i) {
        return i < cells.length ? cells[i].trim() : "";
    }
}
