/*
 * Solves the direct geodesic problem on an ellipsoid. From a start latitude and longitude in
 * degrees, a bearing in degrees and a distance in the unit of the radii, it returns the
 * destination as {latitude, longitude} in degrees. It maps the start to a reduced latitude,
 * refines the angular distance on the auxiliary sphere by iteration, then converts back to a
 * latitude and a longitude difference.
 */
package com.garmin.android.framework.util.location;

public class VincentyGeodesic {
    
    /**
     * Ellipsoid shape shared by all calls: flattening scales latitudes into reduced latitudes, and
     * the two radii give uSq.
     */
    private static double flattening = 0.00335281066;
    private static double equatorialRadius = 6378137;
    private static double polarRadius = 6356752.31;
    
    public static double[] destinationPoint(double lat1, double lon1, double brng, double distance) {
        
        double alpha1 = Math.toRadians(brng);
        
        double lat1r = Math.toRadians(lat1);
        double lon1r = Math.toRadians(lon1);
        
        double sinAlpha1 = Math.sin(alpha1);
        double cosAlpha1 = Math.cos(alpha1);
        // Reduced latitude U1, whose tangent is the latitude's tangent scaled by 1 - flattening.
        double tanU1 = (1 - flattening) * Math.tan(lat1r);
        double u1 = Math.atan(tanU1);
        double cosU1 = Math.cos(u1);
        double sinU1 = Math.sin(u1);
        // Angular distance on the auxiliary sphere from the equator to the start point along the
        // bearing.
        double sigma1 = Math.atan2(tanU1, cosAlpha1);
        
        // Sine of the geodesic's azimuth where it crosses the equator; cosSqAlpha is 1 minus its
        // square.
        double sinAlpha = cosU1 * sinAlpha1;
        double cosSqAlpha = (1 - sinAlpha) * (1 + sinAlpha);
        
        double uSq = (equatorialRadius * equatorialRadius - polarRadius * polarRadius) / 
                (polarRadius * polarRadius) * cosSqAlpha;
        // Series coefficients that turn the distance into angular distance and correct sigma in
        // the loop.
        double a = 1 + uSq / 16384 * (4096 + uSq * (-768 + uSq * (320 - 175 * uSq)));
        double b = uSq / 1024 * (256 + uSq * (-128 + uSq * (74 - 47 * uSq)));
        
        double c;
        double cos2SigmaM;
        double sinSigma;
        double cosSigma;
        double deltaSigma;
        double sigmaP;
        
        // First guess for the angular distance. For distance 0, sigma stays 0, deltaSigma is 0 and
        // the loop ends after one pass.
        double sigma = distance / (polarRadius * a);
        
        int iterationCount = 0;
        
        // Refines the angular distance until its change no longer exceeds 0.001 radians.
        do {
            sigmaP = sigma;
            cos2SigmaM = Math.cos(2 * sigma1 + sigma);
            sinSigma = Math.sin(sigma);
            cosSigma = Math.cos(sigma);
            deltaSigma = b * sinSigma * (cos2SigmaM + b / 4 * (cosSigma * (-1 + 2 * cos2SigmaM * cos2SigmaM)
                    - b / 6 * cos2SigmaM * (-3 + 4 * sinSigma * sinSigma) * (-3 + 4 * cos2SigmaM * cos2SigmaM)));
            sigma = distance / (polarRadius * a) + deltaSigma;
            iterationCount++;
        } while (Math.abs(sigma - sigmaP) > 0.001);
        
        new StringBuilder().append("Iterations: ").append(iterationCount);
         
        cosSigma = Math.cos(sigma);
        sinSigma = Math.sin(sigma);
        
        // With sigma 0 this gives tan lat2 = tanU1 / (1 - flattening) = tan lat1, and lambda is 0,
        // so a zero distance returns the start point.
        double tan = (1 - flattening) * Math.sqrt(sinAlpha * sinAlpha + 
                Math.pow((sinU1 * sinSigma - cosU1 * cosSigma * cosAlpha1), 2));
        double lat2 = Math.atan2((sinU1 * cosSigma + cosU1 * sinSigma * cosAlpha1), tan);
        double lambda = Math.atan2((sinSigma * sinAlpha1), (cosU1 * cosSigma - sinU1 * sinSigma * cosAlpha1));
        c = flattening / 16 * cosSqAlpha * (4 + flattening * (4 - 3 * cosSqAlpha));
        double L = lambda - (1 - c) * flattening * sinAlpha * (sigma + c * sinSigma * (cos2SigmaM + 
                c * cosSigma * (-1 + 2 * cos2SigmaM * cos2SigmaM)));
        // Adds the corrected longitude difference L to the start longitude, still in radians.
        double lon2 = lon1r + L;
        
        double[] destLocation = new double[2];
        destLocation[0] = Math.toDegrees(lat2);
        destLocation[1] = Math.toDegrees(lon2);
        
        return destLocation;
    }
}
