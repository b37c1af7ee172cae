package f.a.a.b;

import android.app.AlertDialog;
import android.content.Context;

import f.a.a.b.i.b;
import f.a.a.b.i.c;
import f.a.a.b.i.f_2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the city picker library, which no reachable registry serves: a plain dialog
 * listing the province, city and district choices of its own data file (city_picker.txt, one
 * "province,city,district" a line). Mode 1 lists province and city only and picks no district.
 */
public class a {
    public static final int PROVINCE_CITY = 1;

    public interface OnPickedListener {
        void onPicked(f_2 province, b city, c district);
    }

    private final Context context;
    private int mode;
    private OnPickedListener listener;

    public a(Context context) {
        this.context = context;
    }

    public void C(int mode) {
        this.mode = mode;
    }

    public void F(OnPickedListener listener) {
        this.listener = listener;
    }

    public void show() {
        List<String[]> choices = loadChoices();
        String[] labels = new String[choices.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.join(" ", choices.get(i));
        }
        new AlertDialog.Builder(context)
                .setItems(labels, (dialog, which) -> {
                    String[] choice = choices.get(which);
                    if (listener != null) {
                        listener.onPicked(new f_2(choice[0]), new b(choice[1]),
                                choice.length > 2 ? new c(choice[2]) : null);
                    }
                })
                .show();
    }

    private List<String[]> loadChoices() {
        List<String[]> choices = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                a.class.getResourceAsStream("city_picker.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                choices.add(Arrays.copyOf(line.split(","), mode == PROVINCE_CITY ? 2 : 3));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return choices;
    }
}
