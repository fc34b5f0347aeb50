// Stand-in for com.berico.coords (served by no registry), written from its caller
// sw/utils/CoordinateSystemPreferenceUtil.kt: a WGS84 latitude and longitude as an MGRS reference
// to 1 m, e.g. "18SUJ2348306479". The UTM position comes from the transverse Mercator series
// (scale 0.9996, false easting 500 km, false northing 10000 km south of the equator) with the
// Norway and Svalbard zone exceptions; the 100 km square letters follow the MGRS lettering (columns
// A-H, J-R, S-Z by zone, rows A-V without I and O, shifted by 5 in even zones). MGRS over UTM
// covers 80S to 84N; the polar (UPS) areas are not done.
package com.berico.coords;

public final class Coordinates {

    private static final double A = 6378137.0;
    private static final double F = 1 / 298.257223563;
    private static final double K0 = 0.9996;
    private static final String BANDS = "CDEFGHJKLMNPQRSTUVWXX";
    private static final String[] COLUMNS = {"ABCDEFGH", "JKLMNPQR", "STUVWXYZ"};
    private static final String ROWS = "ABCDEFGHJKLMNPQRSTUV";

    private Coordinates() {
    }

    public static String mgrsFromLatLon(double latitude, double longitude) {
        if (latitude < -80 || latitude > 84) {
            throw new IllegalArgumentException("MGRS polar areas (UPS) are not covered: " + latitude);
        }
        double lon = ((longitude + 180) % 360 + 360) % 360 - 180;
        int zone = zone(latitude, lon);
        double e2 = F * (2 - F);
        double ep2 = e2 / (1 - e2);
        double phi = Math.toRadians(latitude);
        double sin = Math.sin(phi);
        double cos = Math.cos(phi);
        double n = A / Math.sqrt(1 - e2 * sin * sin);
        double t = Math.tan(phi) * Math.tan(phi);
        double c = ep2 * cos * cos;
        double a = cos * Math.toRadians(lon - (zone * 6 - 183));
        double m = A * ((1 - e2 / 4 - 3 * e2 * e2 / 64 - 5 * e2 * e2 * e2 / 256) * phi
                - (3 * e2 / 8 + 3 * e2 * e2 / 32 + 45 * e2 * e2 * e2 / 1024) * Math.sin(2 * phi)
                + (15 * e2 * e2 / 256 + 45 * e2 * e2 * e2 / 1024) * Math.sin(4 * phi)
                - (35 * e2 * e2 * e2 / 3072) * Math.sin(6 * phi));
        double easting = K0 * n * (a + (1 - t + c) * Math.pow(a, 3) / 6
                + (5 - 18 * t + t * t + 72 * c - 58 * ep2) * Math.pow(a, 5) / 120) + 500000;
        double northing = K0 * (m + n * Math.tan(phi) * (a * a / 2
                + (5 - t + 9 * c + 4 * c * c) * Math.pow(a, 4) / 24
                + (61 - 58 * t + t * t + 600 * c - 330 * ep2) * Math.pow(a, 6) / 720));
        if (latitude < 0) {
            northing += 10000000;
        }
        int e = (int) Math.floor(easting);
        int nn = (int) Math.floor(northing);
        char band = BANDS.charAt((int) Math.floor((latitude + 80) / 8));
        char column = COLUMNS[(zone - 1) % 3].charAt(e / 100000 - 1);
        char row = ROWS.charAt((nn / 100000 + (zone % 2 == 0 ? 5 : 0)) % 20);
        return String.format(java.util.Locale.ROOT, "%d%c%c%c%05d%05d", zone, band, column, row, e % 100000, nn % 100000);
    }

    private static int zone(double latitude, double lon) {
        if (latitude >= 56 && latitude < 64 && lon >= 3 && lon < 12) {
            return 32;
        }
        if (latitude >= 72) {
            if (lon >= 0 && lon < 9) return 31;
            if (lon >= 9 && lon < 21) return 33;
            if (lon >= 21 && lon < 33) return 35;
            if (lon >= 33 && lon < 42) return 37;
        }
        return Math.min((int) Math.floor((lon + 180) / 6) + 1, 60);
    }
}
