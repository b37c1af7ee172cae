package com.github.gzuliyujiang.wheelpicker;

import android.app.AlertDialog;
import android.content.Context;

import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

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
public class AddressPicker {
    public static final int PROVINCE_CITY = 1;

    public interface OnAddressPickedListener {
        void onAddressPicked(ProvinceEntity province, CityEntity city, CountyEntity district);
    }

    private final Context context;
    private int mode;
    private OnAddressPickedListener listener;

    public AddressPicker(Context context) {
        this.context = context;
    }

    public void setAddressMode(int mode) {
        this.mode = mode;
    }

    public void setOnAddressPickedListener(OnAddressPickedListener listener) {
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
                        listener.onAddressPicked(new ProvinceEntity(choice[0]), new CityEntity(choice[1]),
                                choice.length > 2 ? new CountyEntity(choice[2]) : null);
                    }
                })
                .show();
    }

    private List<String[]> loadChoices() {
        List<String[]> choices = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                AddressPicker.class.getResourceAsStream("city_picker.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                // Any mode but PROVINCE_CITY is read as three columns, so this stub never offers a
                // city-and-district list without provinces. The library's picker does offer one,
                // as CITY_COUNTY, mode 2.
                choices.add(Arrays.copyOf(line.split(","), mode == PROVINCE_CITY ? 2 : 3));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return choices;
    }
}
