/*
 * Formats lengths given in meters and areas given in square meters as text, in the user's chosen
 * unit system and unit. One shared instance reads three integer codes from the default shared
 * preferences when it is first created. The format and label methods branch on these codes, and
 * the setters or loadPreferences change them later. Numbers use the default locale's decimal sign
 * but a space between thousand groups.
 */
package app.export;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public class UnitFormatter {
    /**
     * Created by the first getInstance call; later calls return it and ignore their Context.
     */
    private static UnitFormatter instance = null;
    /**
     * Each factor is multiplied by a value in square meters or meters to give the named unit; for
     * example, 2000 m² times 0.01 is 20 ares.
     */
    private final double squareMetersToAcres = 2.47105E-4d;
    private final double squareMetersToAres = 0.01d;
    private final double squareMetersToHectares = 1.0E-4d;
    private final double squareMetersToSquareFeet = 10.7639d;
    private final double squareMetersToSquareKilometers = 1.0E-6d;
    private final double squareMetersToSquareMiles = 3.86102E-7d;
    private final double squareMetersToSquareYards = 1.19599d;
    private final double metersToKilometers = 0.001d;
    private final double metersToFeet = 3.28084d;
    private final double metersToYards = 1.09361d;
    private final double metersToMiles = 6.21371E-4d;
    /**
     * metricSystem 0 selects metric and any other value selects imperial. What lengthUnit and
     * areaUnit mean depends on that choice, as the format methods show.
     */
    private int metricSystem = 0;
    private int lengthUnit = 0;
    private int areaUnit = 0;
    private final String lengthUnitKey = "length_unit";
    /**
     * These initial formats are replaced in the constructor by locale-based ones.
     */
    private DecimalFormat areaFormat = new DecimalFormat("0.0");
    private DecimalFormat areaFormatPrecise = new DecimalFormat("0.000");
    private DecimalFormat lengthFormat = new DecimalFormat("0.0");
    private DecimalFormat lengthFormatPrecise = new DecimalFormat("0.000");
    private static final String[] metricAreaLabels = {"m²/km²", "a/ha"};
    private static final String[] imperialAreaLabels = {"ft²/yd²/mi²", "ac"};

    public static UnitFormatter getInstance(Context context) {
        if (instance == null) {
            instance = new UnitFormatter(context);
        }
        return instance;
    }

    private UnitFormatter(Context context) {
        // Precise format: up to three fraction digits and a space between thousand groups; for
        // example, 1234.5678 becomes "1 234.568" in a locale that uses a point.
        DecimalFormat nf = (DecimalFormat) NumberFormat.getNumberInstance();
        nf.setGroupingSize(3);
        DecimalFormatSymbols symbols = nf.getDecimalFormatSymbols();
        symbols.setGroupingSeparator(' ');
        nf.setDecimalFormatSymbols(symbols);
        nf.setMaximumFractionDigits(3);
        this.areaFormatPrecise = nf;
        // Plain format: up to one fraction digit; for example, 1234.56 becomes "1 234.6" in a
        // locale that uses a point and groups of three.
        DecimalFormat nf2 = (DecimalFormat) NumberFormat.getNumberInstance();
        nf.setGroupingSize(3);
        DecimalFormatSymbols symbols2 = nf2.getDecimalFormatSymbols();
        symbols2.setGroupingSeparator(' ');
        nf2.setDecimalFormatSymbols(symbols2);
        nf2.setMaximumFractionDigits(1);
        this.areaFormat = nf2;
        // Area and length share these two format objects, so a change to one format affects both.
        this.lengthFormat = nf2;
        this.lengthFormatPrecise = nf;
        loadPreferences(context);
    }

    private int readLengthUnit(Context context) {
        // Preferences store the codes as strings, and a stored value that is not an integer makes
        // parseInt throw.
        return Integer.parseInt(getPreferences(context).getString(lengthUnitKey, "0"));
    }

    private int readAreaUnit(Context context) {
        return Integer.parseInt(getPreferences(context).getString("area_unit", "0"));
    }

    private int readMetricSystem(Context context) {
        // -1 marks that no choice is stored. For example, with no stored value, a default locale
        // whose country is US yields 1.
        int storedSystem = Integer.parseInt(getPreferences(context).getString("metric_system", "-1"));
        if (storedSystem != -1) {
            return storedSystem;
        }
        // No stored choice: countries that customarily use imperial units default to it.
        String country = Locale.getDefault().getCountry().toLowerCase();
        switch (country) {
            case "lr":
            case "mm":
            case "us":
                return 1;
            default:
                return 0;
        }
    }

    private SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Overwrites any values set through the setters with what is stored in preferences.
     */
    public void loadPreferences(Context context) {
        this.metricSystem = readMetricSystem(context);
        this.areaUnit = readAreaUnit(context);
        this.lengthUnit = readLengthUnit(context);
    }

    /**
     * The setters change only this in-memory instance and write nothing to preferences.
     */
    public void setMetricSystem(int newMetricSystem) {
        this.metricSystem = newMetricSystem;
    }

    public void setLengthUnit(int newLengthUnit) {
        this.lengthUnit = newLengthUnit;
    }

    public void setAreaUnit(int newAreaUnit) {
        this.areaUnit = newAreaUnit;
    }

    public String formatLength(double length) {
        return formatLength(length, true);
    }

    /**
     * lengthUnit 0 selects meters or feet with one fraction digit, and any other code selects
     * kilometers or miles with up to three. For example, 1500 m in metric with code 1 gives "1.5
     * km".
     */
    public String formatLength(double length, boolean showUnits) {
        String value;
        String units;
        if (this.metricSystem == 0) {
            if (this.lengthUnit == 0) {
                value = this.lengthFormat.format(length);
                units = "m";
            } else {
                value = this.lengthFormatPrecise.format(metersToKilometers * length);
                units = "km";
            }
        } else if (this.lengthUnit == 0) {
            value = this.lengthFormat.format(metersToFeet * length);
            units = "ft";
        } else {
            value = this.lengthFormatPrecise.format(metersToMiles * length);
            units = "mi";
        }
        if (showUnits) {
            return value + " " + units;
        }
        return value;
    }

    public int getMetricSystem() {
        return this.metricSystem;
    }

    public int getLengthUnit() {
        return this.lengthUnit;
    }

    public int getAreaUnit() {
        return this.areaUnit;
    }

    public String formatArea(double area) {
        return formatArea(area, true);
    }

    /**
     * Metric codes are 0 ares, 1 hectares and 3 square kilometers, with any other value giving
     * square meters. Imperial codes are 0 square feet, 2 acres and 3 square miles, with any other
     * value giving square yards. For example, 25000 m² with metric code 1 gives "2.5 ha".
     */
    public String formatArea(double area, boolean showUnits) {
        String units;
        String value;
        if (this.metricSystem == 0) {
            if (this.areaUnit == 0) {
                value = this.areaFormat.format(squareMetersToAres * area);
                units = "a";
            } else if (this.areaUnit == 1) {
                value = this.areaFormatPrecise.format(squareMetersToHectares * area);
                units = "ha";
            } else if (this.areaUnit == 3) {
                value = this.areaFormatPrecise.format(squareMetersToSquareKilometers * area);
                units = "km²";
            } else {
                value = this.areaFormat.format(area);
                units = "m²";
            }
        } else {
            if (this.areaUnit == 2) {
                value = this.areaFormatPrecise.format(squareMetersToAcres * area);
                units = "ac";
            } else if (this.areaUnit == 0) {
                value = this.areaFormat.format(squareMetersToSquareFeet * area);
                units = "ft²";
            } else if (this.areaUnit == 3) {
                value = this.areaFormatPrecise.format(squareMetersToSquareMiles * area);
                units = "mi²";
            } else {
                value = this.areaFormatPrecise.format(squareMetersToSquareYards * area);
                units = "yd²";
            }
        }
        if (showUnits) {
            return value + " " + units;
        }
        return value;
    }

    /**
     * Must stay in step with the branches of formatLength so that a label matches the number it is
     * shown next to.
     */
    public String getLengthUnitLabel() {
        String units;
        if (this.metricSystem == 0) {
            if (this.lengthUnit == 0) {
                units = "m";
            } else {
                units = "km";
            }
        } else if (this.lengthUnit == 0) {
            units = "ft";
        } else {
            units = "mi";
        }
        return units;
    }

    /**
     * Mirrors the code mapping of formatArea, including the fallbacks to m² and yd².
     */
    public String getAreaUnitLabel() {
        String units;
        if (this.metricSystem == 0) {
            if (this.areaUnit == 0) {
                units = "a";
            } else if (this.areaUnit == 1) {
                units = "ha";
            } else if (this.areaUnit == 3) {
                units = "km²";
            } else {
                units = "m²";
            }
        } else if (this.areaUnit == 2) {
            units = "ac";
        } else if (this.areaUnit == 0) {
            units = "ft²";
        } else if (this.areaUnit == 3) {
            units = "mi²";
        } else {
            units = "yd²";
        }
        return units;
    }
}
